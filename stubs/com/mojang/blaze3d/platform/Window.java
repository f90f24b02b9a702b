// Stand-in for Minecraft's Window: 854 x 480, GUI scale 2.
package com.mojang.blaze3d.platform;

public class Window
{
	public double m_85449_()
	{
		return 2.0;
	}

	public int m_85445_()
	{
		return 427;
	}

	public int m_85441_()
	{
		return 854;
	}

	public int m_85442_()
	{
		return 480;
	}
}
