/*
 * Boots the client once through Main.main and keeps what it drew, the packets it sent and Serene
 * Seasons' cycle. Before each test the session rejoins at noon in English, settings reload and the
 * recorders are cleared. Tests cover the HUD, F3 lines, sun position, settings sync on join and
 * leave, and the season cycle.
 */
package melbelor.B3M;

import static net.minecraftforge.event.TickEvent.Phase.END;
import static org.junit.jupiter.api.Assertions.*;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.main.Main;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.network.simple.SimpleChannel;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import sereneseasons.handler.season.SeasonHandler;

class B3M_CoreTest
{
	private static final Minecraft mc = Minecraft.m_91087_();
	private static List<String> drawn;
	private static List<String> sent;
	private static int seasonCycleTicks;

	@BeforeAll
	static void start()
	{
		Main.main(new String[0]);
		// Copied because the setup before each test clears the live lists.
		drawn = List.copyOf(mc.f_91062_.drawn);
		sent = List.copyOf(SimpleChannel.sent);
		seasonCycleTicks = SeasonHandler.getSeasonSavedData(mc.f_91073_).seasonCycleTicks;
	}

	@BeforeEach
	void join()
	{
		// A new server, level and player are made each time, so state from one test does not reach
		// the next.
		Main.join(6000L, "en_us");
		Settings.setDefaults();
		SimpleChannel.sent.clear();
		mc.f_91062_.drawn.clear();
		mc.f_91066_.f_92063_ = false;
	}

	@Test
	void hudShowsClockAndDateInThePlayersLanguage()
	{
		assertEquals(List.of("2.0 2.0 Time: §f12:00 §r- Day§f 1", "2.0 12.0 §f1 January 2000"), drawn.subList(0, 2));
		// 4110000 is 171 × 24000 + 6000, noon of the 172nd day.
		Main.join(4110000L, "ru_ru");
		MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent(new PoseStack(), RenderGameOverlayEvent.ElementType.ALL));
		assertEquals(List.of("2.0 2.0 Время: §f12:00 §r- День§f 172", "2.0 12.0 §f21 июня 2000"), mc.f_91062_.drawn);
	}

	@Test
	void f3LinesAreRewrittenAndAdded()
	{
		assertTrue(drawn.containsAll(List.of("2.0 2.0 Facing: NORTH (Towards negative Z) (0.00 / -0.0)", "2.0 20.0 Local Difficulty: 2.25 / 0.75", "2.0 47.0 Time: 12:00 (6000) Day: 1", "786.0 29.0 B3M 1.18-02")));
	}

	@Test
	void sunStandsWhereLatitudeAndSeasonPutIt()
	{
		B3M_Core.latitude = 0F;
		// Day 80 at noon on the equator has zero tilt, so the sun is overhead and the angle is 0.
		assertEquals(0F, B3M_Core.getModdedCelestialAngle(mc.f_91073_, 80 * 24000L + 6000L, 0F), 0.0001F);
		// The same day at celestial 0.75 puts the sun on the horizon, giving 0.25, mirrored to
		// 0.75.
		assertEquals(0.75F, B3M_Core.getModdedCelestialAngle(mc.f_91073_, 80 * 24000L, 0F), 0.0001F);
		B3M_Core.latitude = 45F;
		mc.f_91073_.m_6106_().dayTime = 171 * 24000L + 6000L;
		// getSunHeading also caches the day-171 tilt that getSunHeightAngle then reads: 90 - (45 -
		// 23.44) = 68.44.
		assertEquals(180F, B3M_Core.getSunHeading(mc.f_91073_, 0F), 0.01F);
		assertEquals(68.44F, B3M_Core.getSunHeightAngle(0F), 0.01F);
	}

	@Test
	void clientTakesTheServersSettingsOnJoiningAndItsOwnOnLeaving()
	{
		assertEquals(List.of("PacketSyncRequest to the SERVER", "PacketSync to the CLIENT"), sent);
		B3M_Core.latitude = -30F;
		// The packet captures -30 here; resetting the field to 45 shows that the client value
		// comes from the packet.
		PacketSync sync = new PacketSync(1);
		B3M_Core.latitude = 45F;
		ServerPlayer player = (ServerPlayer)mc.f_91074_;
		PacketDispatcher.sendPacketToPlayer(sync, player);
		assertEquals(-30F, B3M_Core.latitude);
		// 7 is not the joined player's id, 42, and the test expects that player to be disconnected
		// with no reply sent.
		PacketDispatcher.sendToServer(new PacketSyncRequest(7));
		assertEquals("Protocol error, unexpected packet", player.disconnectReason);
		assertEquals(2, SimpleChannel.sent.size());
		B3M_Core.sentSyncRequest = true;
		mc.f_91080_ = new Screen();
		mc.f_91074_ = null;
		// With no player and a screen open, a client tick clears the flag and brings back the
		// local latitude 45.
		MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(END));
		assertFalse(B3M_Core.sentSyncRequest);
		assertEquals(45F, B3M_Core.latitude);
	}

	@Test
	void sereneSeasonsFollowsTheCalendarNorthAndSouth()
	{
		assertEquals(6000 + 305 * 24000, seasonCycleTicks);
		B3M_Core.latitude = -45F;
		MinecraftForge.EVENT_BUS.post(new TickEvent.WorldTickEvent(END, mc.f_91073_));
		int updatesSent = SeasonHandler.updatesSent;
		mc.f_91073_.m_6106_().dayTime = 6003L;
		MinecraftForge.EVENT_BUS.post(new TickEvent.WorldTickEvent(END, mc.f_91073_));
		assertEquals(6000 + 1225 * 2400, SeasonHandler.getSeasonSavedData(mc.f_91073_).seasonCycleTicks);
		// The unchanged count shows that the second tick sent no season update.
		assertEquals(updatesSent, SeasonHandler.updatesSent);
	}
}
