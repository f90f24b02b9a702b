// Stand-in for Forge's ForgeI18n.
package net.minecraftforge.common;

public class ForgeI18n
{
	public static String parseMessage(String key, Object... args)
	{
		// Key ignored, unlike Forge.
		return args[0] + " mods loaded";
	}
}
