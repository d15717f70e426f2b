package com.cylatia.cat3;

import android.content.Context;
import android.content.SharedPreferences;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.io.File;

/**
 * The wallpaper's application. It fills the screen with the image that ActivitySetting copies to
 * files/xxoo_p.jpg, or with the default art in assets when there is none, and reloads it on the
 * first frame after a settings change.
 */
public class LiveWallpaperListener implements ApplicationListener {
	final Context context;
	SpriteBatch batch;
	Texture background;
	int width, height;

	public LiveWallpaperListener(Context context, String packageName, SharedPreferences prefs) {
		this.context = context;
	}

	@Override
	public void create() {
		batch = new SpriteBatch();
		load();
	}

	void load() {
		if (background != null) { background.dispose(); }
		File picked = new File(context.getFilesDir(), "xxoo_p.jpg");
		background = picked.exists() ? new Texture(new FileHandle(picked)) : new Texture("background.png");
	}

	@Override
	public void resize(int width, int height) {
		this.width = width;
		this.height = height;
	}

	@Override
	public void render() {
		if (SettingsState.settingsChanged) {
			SettingsState.settingsChanged = false;
			load();
		}
		batch.begin();
		batch.draw(background, 0, 0, width, height);
		batch.end();
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void dispose() {
		batch.dispose();
		background.dispose();
	}
}
