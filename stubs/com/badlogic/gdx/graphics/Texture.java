package com.badlogic.gdx.graphics;

import com.badlogic.gdx.files.FileHandle;

/** Stand-in for libGDX's Texture. No GL runs here: it loads nothing and keeps its image's path. */
public class Texture {
	/** An asset's name, or an absolute file path. */
	public final String path;

	public Texture(String internalPath) {
		path = internalPath;
	}

	public Texture(FileHandle file) {
		path = file.path();
	}

	public void dispose() {
	}
}
