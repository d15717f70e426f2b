package com.badlogic.gdx.backends.android;

import android.service.wallpaper.WallpaperService;

import com.badlogic.gdx.ApplicationListener;

/**
 * Stand-in for libGDX's live wallpaper backend, a game engine that can't run here. The
 * subclass's engine calls onCreateApplication; initialize hosts the listener in graphics.
 */
public abstract class AndroidLiveWallpaperService extends WallpaperService {
	/** Null until the application is initialized. */
	public AndroidGraphics graphics;

	public void onCreateApplication() {
	}

	public void initialize(ApplicationListener listener, AndroidApplicationConfiguration config) {
		graphics = new AndroidGraphics(this, listener);
	}
}
