package com.cylatia.cat3;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Finds a picked image's file and writes a scaled copy of it.
 */
public class ImageUtils {
	/** The file path of a file: or content: URI; for content that gives no path, the URI's own path. */
	public static String getPath(Context context, Uri uri) {
		String path = uri.getPath();
		if ("content".equals(uri.getScheme())) {
			Cursor cursor = context.getContentResolver().query(uri, new String[] { MediaStore.Images.Media.DATA }, null, null, null);
			if (cursor != null) {
				if (cursor.moveToFirst() && !cursor.isNull(0)) { path = cursor.getString(0); }
				cursor.close();
			}
		}
		return path;
	}

	/** Writes source as a size-by-size JPEG to destination; false when it can't be read or written. */
	public static boolean saveScaled(String source, File destination, int size) {
		Bitmap bitmap = BitmapFactory.decodeFile(source);
		if (bitmap == null) { return false; }
		try (FileOutputStream out = new FileOutputStream(destination)) {
			return Bitmap.createScaledBitmap(bitmap, size, size, true).compress(Bitmap.CompressFormat.JPEG, 90, out);
		} catch (Exception e) {
			return false;
		}
	}
}
