// Stand-in for Minecraft's ServerPlayer, its connection folded in.
package net.minecraft.server.level;

import net.minecraft.network.chat.TextComponent;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player
{
	public final ServerPlayer f_8906_ = this;
	public String disconnectReason;

	public void m_9942_(TextComponent reason)
	{
		disconnectReason = reason.getString();
	}
}
