// Stand-in for Forge's ModList.
package net.minecraftforge.fml;

import java.util.LinkedHashSet;
import java.util.Set;

public class ModList
{
	private static final ModList instance = new ModList();
	public final Set<String> mods = new LinkedHashSet<>();

	public static ModList get()
	{
		return instance;
	}

	public int size()
	{
		return mods.size();
	}

	public boolean isLoaded(String modId)
	{
		return mods.contains(modId);
	}
}
