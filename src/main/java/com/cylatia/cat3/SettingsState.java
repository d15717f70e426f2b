package com.cylatia.cat3;

/**
 * State shared between the settings screen and the wallpaper.
 */
public class SettingsState {
	/** Set by any settings change; the wallpaper clears it when it reloads. */
	public static boolean settingsChanged = false;
	public static boolean imageLoaded = false;
	public static long engineCreatedTime = 0;
}
