package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Texture;

/** Stand-in for libGDX's SpriteBatch. No GL runs here: it draws nothing and keeps the last draw. */
public class SpriteBatch {
	public Texture drawn;
	public float width, height;

	public void begin() {
	}

	public void draw(Texture texture, float x, float y, float width, float height) {
		drawn = texture;
		this.width = width;
		this.height = height;
	}

	public void end() {
	}

	public void dispose() {
	}
}
