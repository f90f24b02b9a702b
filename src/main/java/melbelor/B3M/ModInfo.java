/*
 * Constant mod identity strings; addRightText joins modIdText, modVersion and modBuild into one
 * debug-screen line.
 */
package melbelor.B3M;

public class ModInfo
{
	public static final String modIdText = "B3M";
	public static final String modId = "b3m";
	public static final String modName = "Вращение Земли Майнкрафтская";
	public static final String modVersion = "1.18";
	public static final String modBuild = "02";
	public static final String modUpdateJson = "https://downloads.example/update.json";
}
