/*
 * Robolectric tests of how wallpaper engines, their shared graphics and the daydream work
 * together. They cover slot use in LwpService.engines, the texture drawn before and after a
 * settings change, one application shared by both engines, and pausing while a dream shows.
 */
package com.cylatia.cat3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.preference.PreferenceManager;

import com.badlogic.gdx.backends.android.AndroidGraphics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class WallpaperTest {
	LiveWallpaper service = Robolectric.buildService(LiveWallpaper.class).create().get();

	WallpaperEngine surfacedEngine(boolean preview) throws Exception {
		WallpaperEngine engine = Start.attach(service, preview);
		engine.onSurfaceCreated(null);
		return engine;
	}

	Daydream dream() {
		Daydream dream = Robolectric.buildService(Daydream.class).create().get();
		dream.onAttachedToWindow();
		return dream;
	}

	@Test
	public void wallpaperDrawsTheDefaultArtThenThePickedCopyAfterAChange() throws Exception {
		// engines is static and may keep slots from earlier tests, so clearing it leaves slot 0 to
		// this test's engine alone.
		Arrays.fill(LwpService.engines, null);
		long before = System.currentTimeMillis();
		WallpaperEngine engine = surfacedEngine(false);
		assertSame(engine, LwpService.engines[0]);
		assertTrue(SettingsState.engineCreatedTime >= before);
		LiveWallpaperListener listener = (LiveWallpaperListener) service.graphics.listener;
		service.graphics.onDrawFrame();
		assertEquals("background.png", listener.batch.drawn.path);

		File copy = new File(service.getFilesDir(), "xxoo_p.jpg");
		// An empty file is enough: load only checks that the file exists before building the
		// texture from it.
		assertTrue(copy.createNewFile());
		// Raising the flag makes the next frame reload the texture and clear the flag.
		SettingsState.settingsChanged = true;
		service.graphics.onDrawFrame();
		assertEquals(copy.getPath(), listener.batch.drawn.path);
		assertFalse(SettingsState.settingsChanged);

		engine.onVisibilityChanged(false);
		assertTrue(service.graphics.paused);
	}

	@Test
	public void previewEngineTakesSlotOneSharesTheApplicationAndLeavesItsSlot() throws Exception {
		surfacedEngine(false);
		AndroidGraphics graphics = service.graphics;
		WallpaperEngine preview = surfacedEngine(true);
		assertSame(preview, LwpService.engines[1]);
		// The preview's surface doesn't replace the application, since one is created only while
		// graphics is null.
		assertSame(graphics, service.graphics);
		preview.onDestroy();
		assertNull(LwpService.engines[1]);
	}

	@Test
	public void daydreamPausesTheWallpaperWhileItShowsAndDrawsItsOwnListener() throws Exception {
		surfacedEngine(false);
		Daydream dream = dream();
		// Showing a dream must pause the home-screen engine's graphics.
		assertTrue(service.graphics.paused);
		assertFalse(dream.isInteractive());
		assertTrue(dream.isFullscreen());
		assertTrue(dream.graphics.listener instanceof LiveWallpaperListener);
		dream.onDreamingStopped();
		assertFalse(service.graphics.paused);

		// commit writes synchronously, so the next dream reads daydream_key as false.
		PreferenceManager.getDefaultSharedPreferences(service).edit().putBoolean("daydream_key", false).commit();
		assertTrue(dream().isInteractive());
	}
}
