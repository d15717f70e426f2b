package com.appbrain;

import android.content.Context;
import android.util.Log;

/** Stand-in for the AppBrain ad SDK, an ad service not served here: it shows nothing and logs each call. */
public class e_2 {
	/** Starts the SDK. */
	public static void a(Context context) {
		Log.i("AppBrain", "start");
	}

	public static Offers a() {
		return new Offers();
	}

	public static class Offers {
		/** Shows the offer. */
		public void a(Context context) {
			Log.i("AppBrain", "offer");
		}
	}
}
