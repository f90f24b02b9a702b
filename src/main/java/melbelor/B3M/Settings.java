/*
 * Loads settings at startup from config/B3M.cfg into B3M_Core's static fields by reflection, and
 * writes the built-in defaults to that file when it is absent. Keys missing from the file take the
 * defaults, and keys that are not among the defaults are ignored.
 */
package melbelor.B3M;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.StringReader;
import java.lang.reflect.Field;
import java.util.Properties;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class Settings
{
	private static Logger logger = LogManager.getLogger("B3M Settings");
	private static final File configFile = new File("config", "B3M.cfg");
	private static final String defaultSettings = """
		modEnabled=yes
		showClock=yes
		showTimeLabel=yes
		showDay=yes
		showDayOfYear=no
		showDate=yes
		systemTime=no
		hideSeed=yes
		f3Mode=1
		seasonLength=91.25
		startYear=2000
		horizontalPixel=2
		verticalPixel=2
		textSize=1
		tickScale=no
		timeMultiplier=1
		latitude=45
		longitude=0
		sereneSeasonControl=yes
		""";

	public static void setDefaults()
	{
		try
		{
			Properties defaults = new Properties();
			defaults.load(new StringReader(defaultSettings));
			Properties settings = new Properties(defaults);
			if (configFile.exists())
			{
				try (FileReader reader = new FileReader(configFile))
				{
					settings.load(reader);
				}
			}
			else
			{
				configFile.getParentFile().mkdirs();
				try (FileWriter writer = new FileWriter(configFile))
				{
					writer.write(defaultSettings);
				}
			}
			// Each default key must name a public static B3M_Core field, or getField throws and
			// the remaining keys are skipped.
			for (String key : defaults.stringPropertyNames())
			{
				Field field = B3M_Core.class.getField(key);
				String value = settings.getProperty(key);
				// An int field needs a whole number such as 2000, a float field takes a value such
				// as 91.25, and other fields keep the string.
				if (field.getType() == int.class) field.setInt(null, Integer.parseInt(value));
				else if (field.getType() == float.class) field.setFloat(null, Float.parseFloat(value));
				else field.set(null, value);
			}
		}
		catch (IOException | ReflectiveOperationException e)
		{
			// Fields assigned before the error keep their new values.
			logger.error("ERROR - " + configFile + ": " + e);
		}
	}
}
