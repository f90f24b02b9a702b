// Stand-in for Minecraft's Level, its chunk source and light engine folded in.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.storage.LevelData;

public class Level
{
	public static final String f_46428_ = "minecraft:overworld";
	private final LevelData levelData = new LevelData();

	public LevelData m_6106_()
	{
		return levelData;
	}

	public Level m_7726_()
	{
		return this;
	}

	public Level m_7827_()
	{
		return this;
	}

	public int m_75831_(BlockPos pos, int skyDarken)
	{
		// Assumes full sky light at every position, unlike stored light.
		return Math.max(15 - skyDarken, 0);
	}

	public int m_45517_(LightLayer layer, BlockPos pos)
	{
		return layer == LightLayer.SKY ? 15 : 0;
	}
}
