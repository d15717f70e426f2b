package com.badlogic.gdx.backends.android;

import android.content.Context;
import android.util.DisplayMetrics;

import com.badlogic.gdx.ApplicationListener;

/**
 * Stand-in for libGDX's Android renderer, whose GL thread can't run here. It hosts the listener
 * and runs its life cycle; a frame runs only when onDrawFrame is called, and draws nothing itself.
 */
public class AndroidGraphics {
	public final ApplicationListener listener;
	public boolean paused;

	AndroidGraphics(Context context, ApplicationListener listener) {
		this.listener = listener;
		if (listener != null) {
			DisplayMetrics dm = context.getResources().getDisplayMetrics();
			listener.create();
			listener.resize(dm.widthPixels, dm.heightPixels);
		}
	}

	public void onPause() {
		paused = true;
		if (listener != null) { listener.pause(); }
	}

	public void onResume() {
		paused = false;
		if (listener != null) { listener.resume(); }
	}

	public void onDrawFrame() {
		if (!paused && listener != null) { listener.render(); }
	}
}
