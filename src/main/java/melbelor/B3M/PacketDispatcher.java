/*
 * Wraps one Forge SimpleChannel: the sync request is message 0 and the settings reply is message
 * 1, sent either to one player or to the server. Both ends must report protocol version 1.
 */
package melbelor.B3M;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;

public class PacketDispatcher
{
	private static final SimpleChannel channel = NetworkRegistry.newSimpleChannel(new ResourceLocation(ModInfo.modId, "main"), () -> "1", "1"::equals, "1"::equals);

	public static void registerPackets()
	{
		// Both sides must register the same indices before any packet is sent; B3M_Core's
		// constructor calls this.
		channel.registerMessage(0, PacketSyncRequest.class, PacketSyncRequest::encode, PacketSyncRequest::decode, PacketSyncRequest::handle);
		channel.registerMessage(1, PacketSync.class, PacketSync::encode, PacketSync::decode, PacketSync::handle);
	}

	public static void sendPacketToPlayer(Object packet, ServerPlayer player)
	{
		channel.send(PacketDistributor.PLAYER.with(() -> player), packet);
	}

	public static void sendToServer(Object packet)
	{
		channel.sendToServer(packet);
	}
}
