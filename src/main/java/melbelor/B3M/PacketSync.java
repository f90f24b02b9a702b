/*
 * Carries the server's latitude, longitude, season length and start year to a client, which copies
 * them into B3M_Core. encode and decode must keep the same order: int, float, float, float, int.
 */
package melbelor.B3M;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

public class PacketSync
{
	private int syncType = -1;
	/**
	 * These values are read from B3M_Core when the packet is built, so later changes there are not
	 * sent.
	 */
	private float latitude = B3M_Core.latitude;
	private float longitude = B3M_Core.longitude;
	private float seasonLength = B3M_Core.seasonLength;
	private int startYear = B3M_Core.startYear;

	public PacketSync(int syncTypeIn)
	{
		this.syncType = syncTypeIn;
	}

	public static void encode(PacketSync data, FriendlyByteBuf packetBuffer)
	{
		packetBuffer.writeInt(data.syncType);
		packetBuffer.writeFloat(data.latitude);
		packetBuffer.writeFloat(data.longitude);
		packetBuffer.writeFloat(data.seasonLength);
		packetBuffer.writeInt(data.startYear);
	}

	public static PacketSync decode(FriendlyByteBuf packetBuffer)
	{
		// The constructor refills the fields from local statics, but each one is then overwritten
		// by the decoded value.
		PacketSync packet = new PacketSync(packetBuffer.readInt());
		packet.latitude = packetBuffer.readFloat();
		packet.longitude = packetBuffer.readFloat();
		packet.seasonLength = packetBuffer.readFloat();
		packet.startYear = packetBuffer.readInt();
		return packet;
	}

	public static void handle(final PacketSync message, Supplier<NetworkEvent.Context> contextSupplier)
	{
		final NetworkEvent.Context context = contextSupplier.get();
		context.enqueueWork(() -> handleSync(message, Side.getEffectiveSide()));
		context.setPacketHandled(true);
	}

	private static void handleSync(PacketSync packet, Side side)
	{
		// Only a client applies the values; on the server side nothing changes.
		if (side == Side.CLIENT)
		{
			B3M_Core.latitude = packet.latitude;
			B3M_Core.longitude = packet.longitude;
			B3M_Core.seasonLength = packet.seasonLength;
			B3M_Core.startYear = packet.startYear;
		}
	}
}
