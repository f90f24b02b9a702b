/*
 * Draws a configurable in-game clock and date, and rewrites the vanilla debug-screen text, through
 * the Forge overlay event handled in renderGameOverlay. On the non-cancelable ALL event,
 * getHudData turns the current world time into the static currentTime and currentDate strings, and
 * showHUD then draws them. On the cancelable TEXT event, the left and right debug lists are
 * edited, drawn here with this class's own scale, and the vanilla drawing is cancelled. The pose
 * pushed in that branch is popped when the non-cancelable TEXT event arrives. All state is static
 * and shared between instances.
 */
package melbelor.B3M;

import com.mojang.blaze3d.platform.GlUtil;
import com.mojang.blaze3d.platform.Window;
import com.mojang.blaze3d.vertex.PoseStack;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiComponent;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LightLayer;
import net.minecraft.world.level.storage.LevelData;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.common.ForgeI18n;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.server.ServerLifecycleHooks;

@OnlyIn(Dist.CLIENT)
public class B3M_GuiIngame
{
	/**
	 * Set by the constructor; every handler here dereferences it, so an instance must be built
	 * before any event reaches this class.
	 */
	private static Minecraft mc;
	/**
	 * Cached by getHudData and checked again by showHUD, so showHUD needs getHudData to have run
	 * earlier.
	 */
	private static Level world;
	/**
	 * Never reassigned in this class, so the Multiplier line and any f3Mode 2 lines are gated only
	 * by m_91299_() and f3Mode.
	 */
	private static boolean moreInfo = true;

	private static long worldTime;
	/**
	 * Never changed here, so every celestial call in addLeftText gets 0.
	 */
	private static float partialTicks = 0F;

	/**
	 * Built by getHudData for showHUD: an optional translated label, hours, minutes and an
	 * optional day number, with § formatting codes.
	 */
	private static String currentTime;
	/**
	 * Stays null until the date option has been on for one getHudData call; showHUD checks for
	 * that null.
	 */
	private static String currentDate;
	private static int currentHours;
	private static int currentMins;
	private static int currentDay;

	/**
	 * Refreshed on each clock frame just before showHUD, which reads it instead of taking it as a
	 * parameter.
	 */
	private static Window scaledResolution;

	public B3M_GuiIngame(Minecraft minecraft)
	{
		mc = minecraft;
	}

	@SubscribeEvent
	public void renderGameOverlay(RenderGameOverlayEvent event)
	{
		// Checked before the event type, so disabling the mod also stops the pose pop at the end,
		// along with the push.
		if (!B3M_Core.isModEnabled()) return;
        PoseStack mStack = event.getMatrixStack();

		// The non-cancelable ALL event is the one that draws the clock; getHudData runs first
		// because showHUD reads the strings it builds.
		if ((event.getType() == RenderGameOverlayEvent.ElementType.ALL) && !event.isCancelable())
		{
			if (B3M_Core.showClock.equalsIgnoreCase("yes") && getHudData())
			{
				scaledResolution = mc.m_91268_();
				showHUD(mStack);
			}
		}
		else if (event.getType() == RenderGameOverlayEvent.ElementType.TEXT && event.isCancelable())
		{
			// Runs only while the f_92063_ flag is set and the event carries the debug text lists.
			if (mc.f_91066_.f_92063_ && event instanceof RenderGameOverlayEvent.Text)
			{
				ArrayList<String> listL = ((RenderGameOverlayEvent.Text) event).getLeft();

				if (!mc.m_91299_())
				{
					// New lines go after the "Sounds: " line, or after "Local Difficulty: " if
					// there is none; with neither, setLeftText appends at the end.
					int leftTextPos = getIndexInArray(listL, "Sounds: ", "startsWith");
					if (leftTextPos == -1) leftTextPos = getIndexInArray(listL, "Local Difficulty: ", "startsWith");
					setLeftText(listL, leftTextPos);
					for (int i = 0; i < listL.size(); i++)
					{
						String leftText = listL.get(i);
						if (leftText != null)
						{
							if (leftText.startsWith("Facing: "))
							{
								Entity entity = mc.m_91288_();

								Direction facing = entity.m_6350_();
								String direction = "Unknown";
								if (facing == Direction.NORTH) direction = "Towards negative Z";
								else if (facing == Direction.SOUTH) direction = "Towards positive Z";
								else if (facing == Direction.WEST) direction = "Towards negative X";
								else if (facing == Direction.EAST) direction = "Towards positive X";
								// Adding 540 before the modulo shifts the angle by 180 and keeps
								// it positive for inputs down to -540, e.g. 0 gives 180.00 and -90
								// gives 90.00.
								float heading = (entity.m_146908_() + 540f) % 360;
								listL.set(i, String.format("Facing: %s (%s) (%.2f / %.1f)",facing.name(), direction, heading, (-entity.m_146909_()) % 360));
							}
							else if (leftText.startsWith("Client Light: "))
							{
								// The Y coordinate comes from the f_82289_ field of the entity's
								// m_142469_() box, not from the m_20185_/m_20189_ calls used for X
								// and Z.
								BlockPos blockpos = new BlockPos(mc.m_91288_().m_20185_(), mc.m_91288_().m_142469_().f_82289_, mc.m_91288_().m_20189_());
								int sunLightReduction = B3M_Core.getSkylightSubtracted();
								listL.set(i, "Client Light: " + mc.f_91073_.m_7726_().m_7827_().m_75831_(blockpos, sunLightReduction) + " (" + mc.f_91073_.m_45517_(LightLayer.SKY, blockpos) + " sky, " + mc.f_91073_.m_45517_(LightLayer.BLOCK, blockpos) + " block)");
							}
							else if (leftText.startsWith("Local Difficulty: "))
							{
								// Keeps only the text before the first " (", so the bracketed part
								// is dropped, then folds any "//" into "/".
								listL.set(i, leftText.substring(0, leftText.indexOf(" (")).replace("//", "/"));
							}
						}
					}
				}
				else
				{
					// In the other branch the extra left lines follow the "Chunk-relative: " line.
					int leftTextPos = getIndexInArray(listL, "Chunk-relative: ", "startsWith");
					setLeftText(listL, leftTextPos);
				}
				ArrayList<String> listR = ((RenderGameOverlayEvent.Text) event).getRight();

				// The mod lines are placed after the line matching the Forge mods-loaded message
				// or, failing that, the GlUtil.m_84821_() string; if neither is found they go at
				// the end.
				int rightTextPos = getIndexInArray(listR, ForgeI18n.parseMessage("fml.menu.loadingmods", ModList.get().size()), "equals");
				if (rightTextPos == -1) rightTextPos = getIndexInArray(listR, GlUtil.m_84821_(), "equals");
				if (rightTextPos != -1)
				{
					// Copies the list so the original can be cleared and rebuilt in order with the
					// mod lines spliced in after rightTextPos.
					ArrayList<String> right = new ArrayList<>();
					right.addAll(listR);
					listR.clear();
					for (int j = 0; j < right.size(); j++)
					{
						listR.add(right.get(j));
						if (j == rightTextPos) addRightText(listR);
					}
				}
				else addRightText(listR);

				Window scaledResolution = mc.m_91268_();
				// Pushed here and popped in the non-cancelable TEXT branch below, so the two
				// events must stay paired.
				mStack.m_85836_();
				// Dividing by the window factor cancels the existing GUI scaling, and getScale
				// then applies this class's own factor.
				mStack.m_85841_((float)(1.0 / scaledResolution.m_85449_()), (float)(1.0 / scaledResolution.m_85449_()), 1.0F);
				float scale = getScale(scaledResolution);
				mStack.m_85841_(scale, scale, 1.0F);
				// Cancelling stops vanilla from drawing the same lists, since this method now
				// draws them itself.
				event.setCanceled(true);
				Font fontRenderer = mc.f_91062_;
				int top = 2;
				// The screen width in the units of the rescaled pose; the right column is aligned
				// to it.
				int width = (int)(scaledResolution.m_85445_() * scaledResolution.m_85449_() / scale);
				for (String msg : listL)
				{
					// A null entry is skipped without moving down, while an empty string moves
					// down one row and leaves a blank gap.
					if (msg == null) continue;
					if (!msg.isEmpty())
					{
						int right = 2 + fontRenderer.m_92895_(msg) + 1;
						GuiComponent.m_93172_(mStack, 1, top - 1, right, top + fontRenderer.f_92710_ - 1, -1873784752);
						fontRenderer.m_92883_(mStack, msg, 2, top, 14737632);
					}
					top += fontRenderer.f_92710_;
				}
				top = 2;
				for (String msg : listR)
				{
					if (msg == null) continue;
					if (!msg.isEmpty())
					{
						int w = fontRenderer.m_92895_(msg);
						// Right-aligns each line with a 2-unit margin from the computed width.
						int left = width - 2 - w;
						GuiComponent.m_93172_(mStack, left - 1, top - 1, left + w + 1, top + fontRenderer.f_92710_ - 1, -1873784752);
						fontRenderer.m_92883_(mStack, msg, left, top, 14737632);
					}
					top += fontRenderer.f_92710_;
				}
			}
		}
		else if (event.getType() == RenderGameOverlayEvent.ElementType.TEXT && !event.isCancelable())
		{
			if (mc.f_91066_.f_92063_)
			{
				mStack.m_85849_();
			}
		}
	}

	/**
	 * If textPos is -1, the extra lines are appended; otherwise the list is rebuilt with them
	 * placed right after index textPos.
	 */
	private static void setLeftText(ArrayList<String> left, int textPos)
	{
		if (textPos != -1)
		{
			ArrayList<String> listL = new ArrayList<>();
			listL.addAll(left);
			left.clear();
			for (int i = 0; i < listL.size(); i++)
			{
				left.add(listL.get(i));
				if (i == textPos) addLeftText(left);
			}
		}
		else addLeftText(left);
	}

	private static void addLeftText(ArrayList<String> left)
	{
		// With f3Mode 0 nothing is added.
		if (B3M_Core.f3Mode == 0) return;
		long worldTime = mc.f_91073_.m_6106_().m_6792_();
		// A time of 0 maps to 06:00: (0+6000)%24000/1000 = 6. A time of 18000 wraps to hour 0.
		int h = (int)(((worldTime + 6000L) % 24000L) / 1000L);
		// Minutes scale the remainder within the hour from 1000 ticks to 60, e.g. 500 gives 30.
		int m = (int)((worldTime % 1000L) * 60L / 1000L);
		// The day starts at 1 and rolls over at 18000, the hour-0 point: 0 gives day 1 and 18000
		// gives day 2.
		int d = (int)((worldTime + 6000L) / 24000L) + 1;
		// The seed line needs hideSeed set to "no", a non-null m_91092_() and a false m_91299_();
		// a seed of 0 is not shown.
		if (B3M_Core.hideSeed.equalsIgnoreCase("no") && mc.m_91092_() != null && !mc.m_91299_())
		{
			ServerLevel currentServer = ServerLifecycleHooks.getCurrentServer().m_129880_(Level.f_46428_);
			if (currentServer.m_7328_() != 0L) left.add("Seed: " + currentServer.m_7328_());
		}
		// The blank entry is drawn as an empty row that separates the mod's lines from those
		// above.
		left.add("");
		left.add(String.format("Time: %02d:%02d (%d) Day: %d", h, m, worldTime, d));
		if (moreInfo && !mc.m_91299_())
		{
			left.add(String.format("Multiplier: %d (%s)", B3M_Core.getTimeMultiplier(), B3M_Core.tickScale));
			if (B3M_Core.f3Mode == 2)
			{
				float celestialAngle = B3M_Core.getCelestialAngle(mc.f_91073_, worldTime, partialTicks);
				left.add(String.format("CelestialAngle: %.5f (%.5f), SeasonVector: %.5f", celestialAngle, B3M_Core.getModdedCelestialAngle(mc.f_91073_, worldTime, partialTicks), B3M_Core.getSeasonVector(worldTime)));
				left.add(String.format("SunDeclination: %.2f", -B3M_Core.getSunTilt(worldTime, partialTicks)));
				left.add(String.format("SunHeightAngle: %.2f, SunHeading: %.2f", B3M_Core.getSunHeightAngle(celestialAngle), B3M_Core.getSunHeading(mc.f_91073_, partialTicks)));
				left.add(String.format("Latitude: %.5f, LocalOffset: %.5f", B3M_Core.getLatitude(), B3M_Core.getLongitudeOffset()));
			}
		}
	}

	/**
	 * Adds a blank spacer, then a line such as "B3M 1.18-02" built from ModInfo.
	 */
	private static void addRightText(ArrayList<String> right)
	{
		right.add("");
		right.add(String.format("%s %s-%s", ModInfo.modIdText, ModInfo.modVersion, ModInfo.modBuild));
	}

	/**
	 * posType picks startsWith, endsWith or contains; any other value falls back to exact
	 * equality. Null entries are skipped, and the result is the first matching index or -1.
	 */
	private static int getIndexInArray(ArrayList<String> list, String searchText, String posType)
	{
		if (posType.equals("startsWith"))
		{
			for (int i = 0; i < list.size(); i++)
			{
				String text = list.get(i);
				if (text != null && text.startsWith(searchText))
				{
					return i;
				}
			}
		}
		else if (posType.equals("endsWith"))
		{
			for (int i = 0; i < list.size(); i++)
			{
				String text = list.get(i);
				if (text != null && text.endsWith(searchText))
				{
					return i;
				}
			}
		}
		else if (posType.equals("contains"))
		{
			for (int i = 0; i < list.size(); i++)
			{
				String text = list.get(i);
				if (text != null && text.contains(searchText))
				{
					return i;
				}
			}
		}
		else
		{
			for (int i = 0; i < list.size(); i++)
			{
				String text = list.get(i);
				if (text != null && text.equals(searchText))
				{
					return i;
				}
			}
		}
		return -1;
	}

	private static boolean getHudData()
	{
		// Returns false with no world, so renderGameOverlay skips showHUD and the strings keep
		// their last values.
		world = mc.f_91073_;
		if (world != null)
		{
			LevelData worldInfo = world.m_6106_();
			worldTime = worldInfo.m_6792_();
			currentHours = (int)((worldTime + 6000L) % 24000L / 1000L);
			currentMins = (int)((worldTime % 1000L) * 60L / 1000L);
			// Unlike addLeftText there is no +1 here, so currentDay is 0-based and each use below
			// adds 1.
			currentDay = (int)((worldTime + 6000L) / 24000L);
			GregorianCalendar date = new GregorianCalendar();
			// A fixed year 2000, a leap year, makes DAY_OF_YEAR map a day count onto a month and
			// day for the real-calendar date.
			date.set(Calendar.YEAR, 2000);
			date.set(Calendar.DAY_OF_YEAR, currentDay + 1);

			if (B3M_Core.showTimeLabel.equalsIgnoreCase("yes"))
			{
				if (B3M_Core.showDay.equalsIgnoreCase("yes"))
					currentTime = String.format("%s §f%d:%02d §r- %s§f %d", new TranslatableComponent("text.B3M.time").getString(), currentHours, currentMins, new TranslatableComponent("text.B3M.day").getString(), B3M_Core.showDayOfYear.equalsIgnoreCase("yes") ? B3M_Core.systemTime.equalsIgnoreCase("yes") ? date.get(Calendar.DAY_OF_YEAR) : (currentDay % (int)(B3M_Core.seasonLength * 4f)) + 1 : currentDay + 1);
				else currentTime = String.format("%s §f%d:%02d", new TranslatableComponent("text.B3M.time").getString(), currentHours, currentMins);
			}
			else
			{
				if (B3M_Core.showDay.equalsIgnoreCase("yes"))
					currentTime = String.format("§f%d:%02d §r- %s§f %d", currentHours, currentMins, new TranslatableComponent("text.B3M.day").getString(), B3M_Core.showDayOfYear.equalsIgnoreCase("yes") ? B3M_Core.systemTime.equalsIgnoreCase("yes") ? date.get(Calendar.DAY_OF_YEAR) : (currentDay % (int)(B3M_Core.seasonLength * 4f)) + 1 : currentDay + 1);
				else currentTime = String.format("§f%d:%02d", currentHours, currentMins);
			}

			if (B3M_Core.showDate.equalsIgnoreCase("yes"))
			{
				if (B3M_Core.systemTime.equalsIgnoreCase("yes"))
				{
					// For the ru_ru language a month name from the text.B3M.month1..12 keys
					// replaces "#"; other languages use SimpleDateFormat's month name.
					if (mc.f_91066_.f_92075_.equalsIgnoreCase("ru_ru"))
					{
						String s = new SimpleDateFormat("d # yyyy").format(date.getTime()).replace("#", new TranslatableComponent("text.B3M.month" + (date.get(Calendar.MONTH) + 1)).getString());
						currentDate = String.format("§f%s", s);
					}
					else currentDate = String.format("§f%s", new SimpleDateFormat("d MMMM yyyy").format(date.getTime()));
				}
				else
				{
					// Years of seasonLength*4 days use leap year 2000 when above 365 days and
					// non-leap 2014 otherwise.
					date.set(Calendar.YEAR, B3M_Core.seasonLength > 91.25f ? 2000 : 2014);
					// With seasonLength 91.25, a year is 365 days; currentDay 400 gives day 36 (5
					// February) and year startYear+1.
					date.set(Calendar.DAY_OF_YEAR, (currentDay % (int)(B3M_Core.seasonLength * 4f)) + 1);
					if (mc.f_91066_.f_92075_.equalsIgnoreCase("ru_ru"))
					{
						String s = new SimpleDateFormat("d # ").format(date.getTime()).replace("#", new TranslatableComponent("text.B3M.month" + (date.get(Calendar.MONTH) + 1)).getString());
						currentDate = String.format("§f%s%04d", s, (currentDay / (int)(B3M_Core.seasonLength * 4f)) + B3M_Core.startYear);
					}
					else
					{
						currentDate = String.format("§f%s%04d", new SimpleDateFormat("d MMMM ").format(date.getTime()), (currentDay / (int)(B3M_Core.seasonLength * 4f)) + B3M_Core.startYear);
					}
				}
			}
			return true;
		}
		return false;
	}

	private static void showHUD(PoseStack mStack)
	{
		// The clock is hidden while the f_92063_ flag is set, which is when the TEXT branch draws
		// the debug lists.
		if (B3M_Core.showClock.equalsIgnoreCase("yes") && !mc.f_91066_.f_92063_ && world != null)
		{
			Font fontRenderer = mc.f_91062_;
			mStack.m_85836_();
			mStack.m_85841_((float)(1.0 / scaledResolution.m_85449_()), (float)(1.0 / scaledResolution.m_85449_()), 1.0F);
			float scale = getScale(scaledResolution);
			mStack.m_85841_(scale, scale, 1.0F);
			float horizontalPixel = B3M_Core.horizontalPixel;
			float verticalPixel = B3M_Core.verticalPixel;
			int displayWidth = scaledResolution.m_85441_();
			int displayHeight = scaledResolution.m_85442_();
			int textWidth = fontRenderer.m_92895_(currentTime);
			// Clamps X so the time text stays 2 units inside the rescaled screen: above the right
			// limit it snaps to the limit, below 2 it becomes 2.
			if (horizontalPixel > ((int)(displayWidth / scale) - textWidth - 2)) horizontalPixel = (int)(displayWidth / scale) - textWidth - 2;
			else if (horizontalPixel < 2f) horizontalPixel = 2f;
			// Y is clamped to 2 through screen height minus 10 in scaled units; the date line is
			// then drawn 10 units lower.
			if (verticalPixel > ((int)(displayHeight / scale) - 10)) verticalPixel = (int)(displayHeight / scale) - 10;
			else if (verticalPixel < 2f) verticalPixel = 2f;
			fontRenderer.m_92883_(mStack, currentTime, horizontalPixel, verticalPixel, 16769024);
			if (B3M_Core.showDate.equalsIgnoreCase("yes") && currentDate != null)
			{
				verticalPixel += 10F;
				fontRenderer.m_92883_(mStack, currentDate, horizontalPixel, verticalPixel, 16769024);
			}
			// Pops the pose pushed at the start of this method, so the scaling does not leak into
			// later drawing.
			mStack.m_85849_();
		}
	}

	private static float getScale(Window scaledResolution)
	{
		// Returns a fixed 2 when m_91390_() is true, ignoring textSize.
		if (mc.m_91390_()) return 2F;
		// Halves the window factor, rounding up: 1 or 2 gives 1, 3 or 4 gives 2.
		int scale = ((int)scaledResolution.m_85449_() + 1) >> 1;
		if (mc.f_91066_.f_92072_ == 2)
		{
			int i = 1;
			int displayWidth = scaledResolution.m_85441_();
			int displayHeight = scaledResolution.m_85442_();
			// Finds the largest i with i*320 ≤ width and i*240 ≤ height; for 1920x1080 the height
			// stops it at i=4, giving scale (4+1)>>1 = 2.
			while (displayWidth >= (i + 1) * 320 && displayHeight >= (i + 1) * 240)
			{
				++i;
			}
			scale = (i + 1) >> 1;
		}
		// The configured textSize multiplies the integer scale, so fractional sizes are possible.
		return scale * B3M_Core.textSize;
	}
}
