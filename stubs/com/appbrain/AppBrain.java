package com.appbrain;

import android.content.Context;
import android.util.Log;

/** Stand-in for the AppBrain ad SDK, an ad service not served here: it shows nothing and logs each call. */
public class AppBrain {
	public static void init(Context context) {
		Log.i("AppBrain", "start");
	}

	public static AdService getAds() {
		return new AdService();
	}

	public static class AdService {
		public void showInterstitial(Context context) {
			Log.i("AppBrain", "offer");
		}
	}
}
