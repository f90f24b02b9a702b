// Stand-in for Minecraft's Direction, in yaw order.
package net.minecraft.core;

public enum Direction
{
	SOUTH, WEST, NORTH, EAST
}
