// Stand-in for Minecraft's FriendlyByteBuf.
package net.minecraft.network;

import java.util.ArrayDeque;

public class FriendlyByteBuf
{
	/**
	 * Holds numbers in a queue, not bytes.
	 */
	private final ArrayDeque<Number> data = new ArrayDeque<>();

	public void writeInt(int value)
	{
		data.add(value);
	}

	public int readInt()
	{
		return data.remove().intValue();
	}

	public void writeFloat(float value)
	{
		data.add(value);
	}

	public float readFloat()
	{
		return data.remove().floatValue();
	}
}
