/*
 * Under native graphics mode, picks a branch from the start system property. LiveWallpaper
 * attaches a home-screen engine, gives it a surface, makes it visible and prints one frame.
 * Daydream attaches the dream and prints its interactive and fullscreen flags and one frame. Any
 * other value prints the launcher activity's visible texts and saves its window as a PNG.
 * WallpaperTest reuses attach.
 */
package com.cylatia.cat3;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.badlogic.gdx.backends.android.AndroidGraphics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import java.io.FileOutputStream;
import java.lang.reflect.Field;

/**
 * Starts the app under Robolectric as the system would (see README): the launcher's activity,
 * or with -Dstart=LiveWallpaper or -Dstart=Daydream that service. Not part of `mvn test`.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
	@Test
	public void start() throws Exception {
		// An unset property gives the empty default, which selects the launcher branch.
		String what = System.getProperty("start", "");
		if (what.equals("LiveWallpaper")) {
			LiveWallpaper service = Robolectric.buildService(LiveWallpaper.class).create().get();
			WallpaperEngine engine = attach(service, false);
			engine.onSurfaceCreated(null);
			// Becoming visible resumes the graphics; otherwise the frame printed below would not
			// render.
			engine.onVisibilityChanged(true);
			print(service.graphics);
		} else if (what.equals("Daydream")) {
			Daydream dream = Robolectric.buildService(Daydream.class).create().get();
			dream.onAttachedToWindow();
			System.out.println("interactive " + dream.isInteractive() + ", fullscreen " + dream.isFullscreen());
			print(dream.graphics);
		} else {
			Context context = RuntimeEnvironment.getApplication();
			Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
			// The launch intent names the launcher's class, which is loaded by name and built as
			// an Activity with that same intent.
			Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
			View root = Robolectric.buildActivity(launcher, intent).setup().get().getWindow().getDecorView();
			printTexts(root);
			// Draws the decor view at its laid-out size into an ARGB bitmap; native graphics mode
			// makes this produce real pixels.
			Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
			root.draw(new Canvas(bitmap));
			try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			}
			System.out.println("saved target/screen.png");
		}
	}

	/** Gives the engine what the system gives it on attaching, then runs its onCreate. */
	static WallpaperEngine attach(LwpService service, boolean preview) throws Exception {
		WallpaperEngine engine = (WallpaperEngine) service.onCreateEngine();
		// allocateInstance builds the wrapper without running any constructor, so it holds only
		// the fields set below.
		Field unsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe");
		unsafe.setAccessible(true);
		Object wrapper = ((sun.misc.Unsafe) unsafe.get(null)).allocateInstance(
				Class.forName("android.service.wallpaper.WallpaperService$IWallpaperEngineWrapper"));
		// The engine's isPreview reads this flag through mIWallpaperEngine, so its onCreate takes
		// slot 1 when preview is true and slot 0 otherwise.
		ReflectionHelpers.setField(wrapper, "mIsPreview", preview);
		ReflectionHelpers.setField(engine, "mIWallpaperEngine", wrapper);
		engine.onCreate(null);
		return engine;
	}

	/** Runs one frame and prints what the listener drew. */
	static void print(AndroidGraphics graphics) {
		// render runs only while graphics is not paused; the batch then holds the texture and size
		// of that frame's draw.
		graphics.onDrawFrame();
		LiveWallpaperListener listener = (LiveWallpaperListener) graphics.listener;
		System.out.println("draws " + listener.batch.drawn.path + " at " + listener.batch.width + "x" + listener.batch.height);
	}

	static void printTexts(View view) {
		if (view instanceof TextView && view.isShown()) { System.out.println(((TextView) view).getText()); }
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) { printTexts(((ViewGroup) view).getChildAt(i)); }
		}
	}
}
