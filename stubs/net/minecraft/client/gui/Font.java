// Stand-in for Minecraft's Font: keeps what it draws.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.List;

public class Font
{
	public final int f_92710_ = 9;
	public final List<String> drawn = new ArrayList<>();

	public int m_92895_(String text)
	{
		// Six per character, unlike real glyph widths.
		return text.length() * 6;
	}

	public void m_92883_(PoseStack stack, String text, float x, float y, int colour)
	{
		drawn.add(x + " " + y + " " + text);
	}
}
