// Stand-in for Forge's PacketDistributor.
package net.minecraftforge.network;

import java.util.function.Supplier;

public enum PacketDistributor
{
	PLAYER;

	public PacketTarget with(Supplier<?> target)
	{
		// Target dropped, unlike Forge.
		return new PacketTarget();
	}

	public static class PacketTarget
	{
	}
}
