// Stand-in for Minecraft's server.
package net.minecraft.server;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;

public class MinecraftServer
{
	public ServerLevel level;
	public ServerPlayer player;

	public ServerLevel m_129880_(String dimension)
	{
		// Dimension ignored, unlike real server.
		return level;
	}
}
