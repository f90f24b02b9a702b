/*
 * Runs per-tick logic on the client and keeps Serene Seasons aligned with the world clock. After
 * each client tick, it calls B3M_Core's in-game tick while no screen is open. If a screen is open
 * and f_91074_ is null, it clears a pending sync flag and restores default settings. After each
 * world tick, it recomputes the season cycle position from the world time and overwrites the
 * Serene Seasons value if it drifted.
 */
package melbelor.B3M;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

import sereneseasons.handler.season.SeasonHandler;
import sereneseasons.season.SeasonSavedData;

public class TickHandler
{
	private static Minecraft mc;

	public TickHandler()
	{
		// Cached only when Side reports a client, so onTick relies on client-only registration.
		if (Side.isSideClient()) mc = Minecraft.m_91087_();
	}

	@OnlyIn(Dist.CLIENT)
	@SubscribeEvent
	public void onTick(TickEvent.ClientTickEvent event)
	{
		// Only the END phase proceeds, so the work runs once per tick.
		if (event.phase.equals(TickEvent.Phase.START)) return;

		Screen guiscreen = mc.f_91080_;

		if (guiscreen == null)
		{
			B3M_Core.getInstance().onTickInGame();
		}
		else if (mc.f_91074_ == null)
		{
			// Clearing the flag before restoring defaults means Settings.setDefaults runs once per
			// sync request, not on every later tick.
			if (B3M_Core.sentSyncRequest)
			{
				B3M_Core.sentSyncRequest = false;
				Settings.setDefaults();
			}
		}
	}

	@SubscribeEvent
	public void onWorldTick(TickEvent.WorldTickEvent event)
	{
		if (event.phase.equals(TickEvent.Phase.START)) return;
		if (!B3M_Core.isModEnabled()) return;

		if (B3M_Core.hasSerene() && B3M_Core.sereneSeasonControl.equalsIgnoreCase("yes"))
		{
			// Spring start in days, scaled from 305 at the 91.25-day season length: seasonLength
			// 182.5 gives 610.
			float springStart = 305.0F / (91.25f / B3M_Core.seasonLength);

			long worldTime = event.world.m_6106_().m_6792_();
			// With seasonLength 91.25, the cycle is 365*24000 = 8,760,000 ticks and the world time
			// is offset by 305 days (7,320,000 ticks) before wrapping.
			long timeInCycle = (worldTime + (long)(24000.0f * springStart)) % (int)(24000f * B3M_Core.seasonLength * 4);
			// For negative latitude the offset is moved back by half a cycle (2 seasons), so 305
			// becomes 122.5 days.
			if (B3M_Core.latitude < 0.0F) timeInCycle = (worldTime + (long)(24000.0f * (springStart - B3M_Core.seasonLength * 2.0F))) % (int)(24000f * B3M_Core.seasonLength * 4);
			SeasonSavedData seasonData = SeasonHandler.getSeasonSavedData(event.world);

			// A gap of up to 5 ticks either way is tolerated; larger gaps overwrite
			// seasonCycleTicks, then call m_77760_(true) and sendSeasonUpdate.
			if (seasonData.seasonCycleTicks > timeInCycle + 5 || seasonData.seasonCycleTicks < timeInCycle - 5)
			{
				seasonData.seasonCycleTicks = (int)timeInCycle;
				seasonData.m_77760_(true);
				SeasonHandler.sendSeasonUpdate(event.world);
			}
		}
	}
}
