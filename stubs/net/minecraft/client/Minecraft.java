// Stand-in for Minecraft's client, its options folded in.
package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class Minecraft
{
	/**
	 * Exists from class load here; the real client instance is created when the game starts.
	 */
	private static final Minecraft instance = new Minecraft();
	public Screen f_91080_;
	public Player f_91074_;
	public Level f_91073_;
	public MinecraftServer singleplayerServer;
	public final Font f_91062_ = new Font();
	public final Options f_91066_ = new Options();
	private final Window window = new Window();

	public static Minecraft m_91087_()
	{
		return instance;
	}

	public Window m_91268_()
	{
		return window;
	}

	public boolean m_91299_()
	{
		return false;
	}

	public Entity m_91288_()
	{
		return f_91074_;
	}

	public MinecraftServer m_91092_()
	{
		return singleplayerServer;
	}

	public boolean m_91390_()
	{
		return false;
	}

	public static class Options
	{
		public boolean f_92063_;
		public String f_92075_ = "en_us";
		public int f_92072_;
	}
}
