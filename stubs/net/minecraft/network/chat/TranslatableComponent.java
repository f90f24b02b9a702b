// Stand-in for Minecraft's TranslatableComponent.
package net.minecraft.network.chat;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;
import java.util.regex.Pattern;

import net.minecraft.client.Minecraft;
import net.minecraftforge.fml.ModList;

public class TranslatableComponent
{
	private final String key;

	public TranslatableComponent(String key)
	{
		this.key = key;
	}

	public String getString()
	{
		// Reads mod lang files by regex, not the game's loaded language.
		for (String modId : ModList.get().mods)
		{
			InputStream in = getClass().getResourceAsStream("/assets/" + modId + "/lang/" + Minecraft.m_91087_().f_91066_.f_92075_ + ".json");
			if (in == null) continue;
			Scanner lang = new Scanner(in, StandardCharsets.UTF_8);
			if (lang.findWithinHorizon(Pattern.quote("\"" + key + "\"") + "\\s*:\\s*\"([^\"]*)\"", 0) != null) return lang.match().group(1);
		}
		return key;
	}
}
