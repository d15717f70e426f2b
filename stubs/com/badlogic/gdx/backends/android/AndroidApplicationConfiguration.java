package com.badlogic.gdx.backends.android;

/** Stand-in for libGDX's Android configuration: the flags the project sets, which nothing here reads. */
public class AndroidApplicationConfiguration {
	public boolean useAccelerometer, useCompass, getTouchEventsForLiveWallpaper;
}
