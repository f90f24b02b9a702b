/*
 * Keeps the mod's settings in public static fields and turns world time into a sun position: a day
 * fraction shifted by longitude, a seasonal tilt from the day of the year, and from both of these
 * the sun's height, heading, modded celestial angle and sky darkening. getSunHeightAngle reads the
 * tilt that getSunTilt caches, so the tilt must be computed first for the same time.
 */
package melbelor.B3M;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.common.Mod;

@Mod(ModInfo.modId)
public class B3M_Core
{
	private static B3M_Core instance;
	/**
	 * Limits onTickInGame to one request until the public flag is cleared.
	 */
	public static boolean sentSyncRequest = false;

	/**
	 * Settings fills these by name, so each must match a config key.
	 */
	public static String modEnabled, showClock, showTimeLabel, showDay, showDayOfYear, showDate, systemTime, hideSeed, tickScale, sereneSeasonControl;
	public static int f3Mode, startYear, timeMultiplier;
	public static float seasonLength, horizontalPixel, verticalPixel, textSize, latitude, longitude;
	private static float sunTilt;

	public B3M_Core()
	{
		instance = this;
		Settings.setDefaults();
		PacketDispatcher.registerPackets();
		MinecraftForge.EVENT_BUS.register(new TickHandler());
		if (Side.isSideClient()) MinecraftForge.EVENT_BUS.register(new B3M_GuiIngame(Minecraft.m_91087_()));
	}

	public static B3M_Core getInstance()
	{
		return instance;
	}

	public void onTickInGame()
	{
		Player player = Minecraft.m_91087_().f_91074_;
		if (player != null && !sentSyncRequest)
		{
			sentSyncRequest = true;
			PacketDispatcher.sendToServer(new PacketSyncRequest(player.m_142049_()));
		}
	}

	public static boolean isModEnabled()
	{
		return modEnabled.equalsIgnoreCase("yes");
	}

	public static boolean hasSerene()
	{
		return ModList.get().isLoaded("sereneseasons");
	}

	public static int getTimeMultiplier()
	{
		return tickScale.equalsIgnoreCase("yes") ? timeMultiplier : 1;
	}

	public static float getLatitude()
	{
		return latitude;
	}

	public static float getLongitudeOffset()
	{
		return longitude / 360F;
	}

	// 0 at local noon, 0.25 at sunset, 0.5 at midnight, 0.75 at sunrise
	public static float getCelestialAngle(Level world, long worldTime, float partialTicks)
	{
		// At worldTime 0 and longitude 0 this is -0.25, which the floor below wraps to 0.75.
		float angle = ((worldTime % 24000L) + partialTicks) / 24000F - 0.25F + getLongitudeOffset();
		return angle - (float)Math.floor(angle);
	}

	public static float getSeasonVector(long worldTime)
	{
		float yearLength = seasonLength * 4F;
		// Integer division gives whole days that roll over at worldTime 18000; the default year is
		// 4 × 91.25 = 365 days.
		float yearPart = ((worldTime + 6000L) / 24000L) % yearLength / yearLength;
		return (float)Math.sin(2.0 * Math.PI * (yearPart - 80F / 365F));
	}

	public static float getSunTilt(long worldTime, float partialTicks)
	{
		sunTilt = -23.44F * getSeasonVector(worldTime);
		return sunTilt;
	}

	public static float getSunHeightAngle(float celestialAngle)
	{
		double lat = Math.toRadians(latitude);
		double decl = Math.toRadians(-sunTilt);
		// Latitude 45, tilt -23.44 and angle 0 give asin(cos 21.56°) = 68.44 degrees.
		return (float)Math.toDegrees(Math.asin(Math.sin(lat) * Math.sin(decl) + Math.cos(lat) * Math.cos(decl) * Math.cos(2.0 * Math.PI * celestialAngle)));
	}

	public static float getSunHeading(Level world, float partialTicks)
	{
		long worldTime = world.m_6106_().m_6792_();
		double lat = Math.toRadians(latitude);
		double decl = Math.toRadians(-getSunTilt(worldTime, partialTicks));
		double hour = 2.0 * Math.PI * getCelestialAngle(world, worldTime, partialTicks);
		double heading = Math.toDegrees(Math.atan2(-Math.cos(decl) * Math.sin(hour), Math.cos(lat) * Math.sin(decl) - Math.sin(lat) * Math.cos(decl) * Math.cos(hour)));
		// At noon the sine term is zero, and at latitude 45 with tilt -23.44 the denominator is
		// negative, so atan2 gives ±180, which the shift maps to 180.
		return (float)((heading + 360.0) % 360.0);
	}

	public static float getModdedCelestialAngle(Level world, long worldTime, float partialTicks)
	{
		float celestialAngle = getCelestialAngle(world, worldTime, partialTicks);
		getSunTilt(worldTime, partialTicks);
		float angle = (90F - getSunHeightAngle(celestialAngle)) / 360F;
		// Mirrors the half from midnight to noon so the angle keeps rising: at latitude 0 on day
		// 80, celestial 0.75 puts the sun on the horizon, and 0.25 becomes 0.75.
		if (celestialAngle >= 0.5F) angle = 1F - angle;
		return angle - (float)Math.floor(angle);
	}

	public static int getSkylightSubtracted()
	{
		Level world = Minecraft.m_91087_().f_91073_;
		float angle = getModdedCelestialAngle(world, world.m_6106_().m_6792_(), 0F);
		// Clamping cos to ±0.25 maps it onto 0..1: angle 0 gives 0, angle 0.25 gives (int)5.5 = 5,
		// and angle 0.5 gives 11.
		float light = 1F - (0.5F + 2F * Math.max(-0.25F, Math.min(0.25F, (float)Math.cos(angle * 2.0 * Math.PI))));
		return (int)(light * 11F);
	}
}
