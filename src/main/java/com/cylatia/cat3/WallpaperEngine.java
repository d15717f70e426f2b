package com.cylatia.cat3;

import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

/**
 * The engine of LwpService. It holds slot 0 of LwpService.engines on the home screen and slot 1
 * in the preview, starts the service's application with its first surface, and renders only
 * while visible.
 */
public class WallpaperEngine extends WallpaperService.Engine {
	final LwpService service;
	int slot;

	public WallpaperEngine(LwpService service) {
		service.super();
		this.service = service;
	}

	@Override
	public void onCreate(SurfaceHolder surfaceHolder) {
		super.onCreate(surfaceHolder);
		slot = isPreview() ? 1 : 0;
		LwpService.engines[slot] = this;
	}

	@Override
	public void onDestroy() {
		if (LwpService.engines[slot] == this) { LwpService.engines[slot] = null; }
		super.onDestroy();
	}

	@Override
	public void onSurfaceCreated(SurfaceHolder holder) {
		super.onSurfaceCreated(holder);
		if (service.graphics == null) { service.onCreateApplication(); }
	}

	@Override
	public void onVisibilityChanged(boolean visible) {
		if (visible) { resumeRendering(); } else { pauseRendering(); }
	}

	public void pauseRendering() {
		if (service.graphics != null) { service.graphics.onPause(); }
	}

	public void resumeRendering() {
		if (service.graphics != null) { service.graphics.onResume(); }
	}
}
