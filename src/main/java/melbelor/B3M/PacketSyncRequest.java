/*
 * Carries one int from client to server as a sync request. encode and decode write and read only
 * that int, in the same order. handle runs the check on the work queue, and only on the server
 * side with a known sender. If the int equals the sender's m_142049_() value, the server answers
 * with PacketSync(1); otherwise the sender gets a protocol-error message and the mismatch is
 * logged.
 */
package melbelor.B3M;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class PacketSyncRequest
{
	private static Logger logger = LogManager.getLogger("B3M PacketSyncRequest");
	/**
	 * Defaults to -1 but is always overwritten by the constructor, including when decode builds
	 * the object.
	 */
	private int entityId = -1;

	public PacketSyncRequest(int entityIdIn)
	{
		this.entityId = entityIdIn;
	}

	public static void encode(PacketSyncRequest data, FriendlyByteBuf packetBuffer)
	{
		packetBuffer.writeInt(data.entityId);
	}

	public static PacketSyncRequest decode(FriendlyByteBuf packetBuffer)
	{
		return new PacketSyncRequest(packetBuffer.readInt());
	}

	public static void handle(final PacketSyncRequest message, Supplier<NetworkEvent.Context> contextSupplier)
	{
		final NetworkEvent.Context context = contextSupplier.get();
		context.enqueueWork(() ->
		{
			ServerPlayer sender = context.getSender();
			// A null sender means the packet did not come from a player, so it is dropped.
			if (sender == null) return;
			handleSyncRequest(message, Side.getEffectiveSide(), sender);
		});
		// Called outside the lambda, so the packet is marked handled as soon as the work is
		// queued, before it runs.
		context.setPacketHandled(true);
	}

	private static void handleSyncRequest(PacketSyncRequest packet, Side side, ServerPlayer sender)
	{
		if (side == Side.SERVER)
		{
			int entityId = packet.entityId;

			// The id the client sent must equal the one the server holds for this sender before
			// any settings are sent back.
			if (sender.m_142049_() == entityId)
			{
				PacketDispatcher.sendPacketToPlayer(new PacketSync(1), sender);
			}
			else
			{
				sender.f_8906_.m_9942_(new TextComponent("Protocol error, unexpected packet"));
				logger.error("ERROR - ENTITYID MISMATCH FROM " + sender.m_5446_() + ", RECEIVED ID = " + entityId + ", EXPECTED ID = " + sender.m_142049_());
			}
		}
	}
}
