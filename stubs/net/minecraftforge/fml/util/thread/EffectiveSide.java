// Stand-in for Forge's EffectiveSide.
package net.minecraftforge.fml.util.thread;

import net.minecraftforge.fml.LogicalSide;

public class EffectiveSide
{
	/**
	 * Settable field, not thread-based.
	 */
	public static LogicalSide side = LogicalSide.CLIENT;

	public static LogicalSide get()
	{
		return side;
	}
}
