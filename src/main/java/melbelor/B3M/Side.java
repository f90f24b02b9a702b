/*
 * Maps Forge's logical side of the running thread and the physical distribution to CLIENT or
 * SERVER.
 */
package melbelor.B3M;

import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.fml.util.thread.EffectiveSide;

public enum Side
{
	CLIENT, SERVER;

	public static Side getEffectiveSide()
	{
		return EffectiveSide.get().isServer() ? SERVER : CLIENT;
	}

	public static boolean isSideClient()
	{
		return FMLEnvironment.dist.isClient();
	}
}
