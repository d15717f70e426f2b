package com.cylatia.cat3;

/**
 * Store links and the icon size of Ad rows.
 */
public class Utils {
	/** Set from screen density by each activity that shows Ad rows. */
	public static int iconSize = 48;

	static final String STORE = "https://play.google.com/store/apps/";

	public static String getMoreAppsUrl() {
		return STORE + "developer?id=cylatia";
	}

	public static String getRateUrl(String packageName) {
		return STORE + "details?id=" + packageName;
	}

	public static String getShareText(String packageName) {
		return "Try this live wallpaper: " + getRateUrl(packageName);
	}
}
