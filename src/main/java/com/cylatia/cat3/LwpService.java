/*
 * Live wallpaper service that builds a new WallpaperEngine on each onCreateEngine call. It keeps
 * the latest engine in a static field and records the creation time in SettingsState.
 */
package com.cylatia.cat3;

import android.service.wallpaper.WallpaperService;

import com.badlogic.gdx.backends.android.AndroidLiveWallpaperService;

public class LwpService extends AndroidLiveWallpaperService
{
	public static WallpaperEngine engine;
	/**
	 * A two-slot static array that Daydream checks to pause and resume rendering.
	 */
	public static WallpaperEngine[] engines = new WallpaperEngine[2];
	public static final SharedState config = new SharedState();
	
	@Override
	public WallpaperService.Engine onCreateEngine()
	{
		SettingsState.engineCreatedTime = System.currentTimeMillis();
		engine = new WallpaperEngine(this);
		return engine;
	}
}
