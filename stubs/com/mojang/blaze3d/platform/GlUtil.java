// Stand-in for Minecraft's GlUtil.
package com.mojang.blaze3d.platform;

public class GlUtil
{
	public static String m_84821_()
	{
		return "3.2.0";
	}
}
