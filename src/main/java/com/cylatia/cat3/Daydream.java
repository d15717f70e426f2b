/*
 * Runs the wallpaper scene as a screensaver in a libGDX daydream. While it is attached, it pauses
 * the wallpaper engines kept in LwpService. It resumes them when dreaming stops, so the scene is
 * not rendered twice at once.
 */
package com.cylatia.cat3;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;

import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.badlogic.gdx.backends.android.AndroidDaydream;

@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
public class Daydream extends AndroidDaydream {
	
	public Daydream() {
	}
	
	@Override
	public void onAttachedToWindow() {
		if(LwpService.engines != null) {
			if(LwpService.engines[0] != null) { LwpService.engines[0].pauseRendering(); }
			// The second engine is paused only when it is visible; the first is paused whenever it
			// exists.
			if(LwpService.engines[1] != null && LwpService.engines[1].isVisible()) { LwpService.engines[1].pauseRendering(); }
		}
		super.onAttachedToWindow();
		Context context = getApplicationContext();
		String packageName = getPackageName();
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
		
		AndroidApplicationConfiguration cfg = new AndroidApplicationConfiguration();
		cfg.useCompass = false;
		cfg.useAccelerometer = false;
		cfg.getTouchEventsForLiveWallpaper = false;
		
		// The preference is inverted: daydream_key defaults to true, which makes the dream
		// non-interactive.
		setInteractive(!prefs.getBoolean("daydream_key", true));
		setFullscreen(true);
		
		// Only render when the package name suffix matches this build
		String name = getPackageName().substring(12);
		// For a package named com.cylatia.cat3, substring(12) gives "cat3"; any other suffix
		// initializes with a null listener.
		if(name.equals("cat3")) initialize(new LiveWallpaperListener(context, packageName, prefs), cfg);
		else initialize(null, cfg);
	}
	
	@Override
	public void onDreamingStopped() {
		super.onDreamingStopped();
		if(LwpService.engines != null) {
			// This mirrors onAttachedToWindow, with the same visibility check on the second
			// engine.
			if(LwpService.engines[0] != null) { LwpService.engines[0].resumeRendering(); }
			if(LwpService.engines[1] != null && LwpService.engines[1].isVisible()) { LwpService.engines[1].resumeRendering(); }
		}
	}
}
