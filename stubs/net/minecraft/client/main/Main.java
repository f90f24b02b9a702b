// Stand-in for the game's start: the host's part and no more.
package net.minecraft.client.main;

import static net.minecraftforge.event.TickEvent.Phase.END;

import com.mojang.blaze3d.platform.GlUtil;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.List;

import melbelor.B3M.B3M_Core;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.common.ForgeI18n;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.network.simple.SimpleChannel;
import net.minecraftforge.server.ServerLifecycleHooks;
import sereneseasons.handler.season.SeasonHandler;

public class Main
{
	private static final Minecraft mc = Minecraft.m_91087_();

	/**
	 * Unlike the game's real entry point, which parses launch options and starts the client, this
	 * stub registers the mod, joins a session, posts one client tick, world tick, overlay and F3
	 * text event, leaves, and prints what was drawn and sent.
	 */
	public static void main(String[] args)
	{
		ModList.get().mods.addAll(List.of("sereneseasons", "b3m"));
		new B3M_Core();
		join(args.length > 0 ? Long.parseLong(args[0]) : 6000L, args.length > 1 ? args[1] : "en_us");
		PoseStack stack = new PoseStack();
		post(new TickEvent.ClientTickEvent(END));
		post(new TickEvent.WorldTickEvent(END, mc.f_91073_));
		post(new RenderGameOverlayEvent(stack, RenderGameOverlayEvent.ElementType.ALL));
		mc.f_91066_.f_92063_ = true;
		post(new RenderGameOverlayEvent.Text(stack, new ArrayList<>(List.of("Facing: north (Towards negative Z) (180.0 / 0.0)", "Client Light: 15 (15 sky, 0 block)", "Local Difficulty: 2.25 // 0.75 (Day 1)", "Sounds: 8/247 + 0/8")), new ArrayList<>(List.of(GlUtil.m_84821_(), ForgeI18n.parseMessage("fml.menu.loadingmods", ModList.get().size())))));
		post(new RenderGameOverlayEvent(stack, RenderGameOverlayEvent.ElementType.TEXT));
		mc.f_91080_ = new Screen();
		mc.f_91074_ = null;
		post(new TickEvent.ClientTickEvent(END));
		System.out.println("Drawn (x y text):\n" + String.join("\n", mc.f_91062_.drawn));
		System.out.println("Packets: " + SimpleChannel.sent);
		System.out.println("Serene Seasons: cycle ticks " + SeasonHandler.getSeasonSavedData(mc.f_91073_).seasonCycleTicks + ", updates sent " + SeasonHandler.updatesSent);
	}

	public static void join(long dayTime, String languageCode)
	{
		MinecraftServer server = new MinecraftServer();
		server.level = new ServerLevel();
		server.level.seed = 20220228L;
		server.level.m_6106_().dayTime = dayTime;
		server.player = new ServerPlayer();
		server.player.id = 42;
		server.player.yRot = 180F;
		server.player.name = "Dev";
		ServerLifecycleHooks.currentServer = mc.singleplayerServer = server;
		mc.f_91073_ = server.level;
		mc.f_91074_ = server.player;
		mc.f_91080_ = null;
		mc.f_91066_.f_92075_ = languageCode;
	}

	private static void post(Event event)
	{
		MinecraftForge.EVENT_BUS.post(event);
	}
}
