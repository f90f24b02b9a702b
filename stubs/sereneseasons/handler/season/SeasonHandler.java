// Stand-in for Serene Seasons' SeasonHandler.
package sereneseasons.handler.season;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.level.Level;
import sereneseasons.season.SeasonSavedData;

public class SeasonHandler
{
	private static final Map<Level, SeasonSavedData> seasonData = new HashMap<>();
	public static int updatesSent;

	public static SeasonSavedData getSeasonSavedData(Level world)
	{
		return seasonData.computeIfAbsent(world, level -> new SeasonSavedData());
	}

	public static void sendSeasonUpdate(Level world)
	{
		// Only counts calls; the real one sends packets.
		updatesSent++;
	}
}
