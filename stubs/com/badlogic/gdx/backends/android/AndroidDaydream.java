package com.badlogic.gdx.backends.android;

import android.service.dreams.DreamService;

import com.badlogic.gdx.ApplicationListener;

/** Stand-in for libGDX's daydream backend, a game engine that can't run here: initialize hosts the listener in graphics. */
public class AndroidDaydream extends DreamService {
	public AndroidGraphics graphics;

	public void initialize(ApplicationListener listener, AndroidApplicationConfiguration config) {
		graphics = new AndroidGraphics(this, listener);
	}
}
