package com.cylatia.cat3;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;

public class LiveWallpaper extends LwpService {
	
	@Override
	public void onCreateApplication() {
		super.onCreateApplication();
		Context context = getApplicationContext();
		String packageName = getPackageName();
		
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
		AndroidApplicationConfiguration cfg = new AndroidApplicationConfiguration();
		cfg.useCompass = false;
		cfg.useAccelerometer = false;
		cfg.getTouchEventsForLiveWallpaper = false;

		// Only render when the package name suffix matches this build
		String name = getPackageName().substring(12);
		// "com.cylatia." has 12 characters, so this is the part after it.
		if(name.equals("cat3")) initialize(new LiveWallpaperListener(context, packageName, prefs), cfg);
		else initialize(null, cfg);
	}
}
