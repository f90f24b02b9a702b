// Stand-in for Minecraft's Entity, its bounding box folded in.
package net.minecraft.world.entity;

import net.minecraft.core.Direction;

public class Entity
{
	public int id;
	public double x;
	public double f_82289_;
	public double z;
	public float yRot;
	public float xRot;
	public String name;

	public int m_142049_()
	{
		return id;
	}

	public double m_20185_()
	{
		return x;
	}

	public double m_20189_()
	{
		return z;
	}

	public float m_146908_()
	{
		return yRot;
	}

	public float m_146909_()
	{
		return xRot;
	}

	public Direction m_6350_()
	{
		return Direction.values()[Math.floorMod(Math.round(yRot / 90F), 4)];
	}

	public Entity m_142469_()
	{
		// Returns the entity itself, not a bounding box.
		return this;
	}

	public String m_5446_()
	{
		return name;
	}
}
