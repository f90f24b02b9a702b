// Stand-in for Forge's NetworkEvent.
package net.minecraftforge.network;

import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.fml.LogicalSide;
import net.minecraftforge.fml.util.thread.EffectiveSide;

public class NetworkEvent
{
	public static class Context
	{
		private final ServerPlayer sender;
		public final LogicalSide side;

		public Context(ServerPlayer sender, LogicalSide side)
		{
			this.sender = sender;
			this.side = side;
		}

		public void enqueueWork(Runnable work)
		{
			// Runs at once; Forge queues work on the main thread.
			EffectiveSide.side = side;
			work.run();
		}

		public ServerPlayer getSender()
		{
			return sender;
		}

		public void setPacketHandled(boolean handled)
		{
		}
	}
}
