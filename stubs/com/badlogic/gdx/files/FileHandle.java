package com.badlogic.gdx.files;

import java.io.File;

/** Stand-in for libGDX's FileHandle: a file given by its absolute path. */
public class FileHandle {
	final File file;

	public FileHandle(File file) {
		this.file = file;
	}

	public String path() {
		return file.getPath();
	}
}
