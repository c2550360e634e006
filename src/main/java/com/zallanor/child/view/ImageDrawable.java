/*
 * Opens a named asset image as a Drawable for the image and link views, and returns null when the
 * asset cannot be opened or read.
 */
package com.zallanor.child.view;

import android.content.Context;
import android.graphics.drawable.Drawable;

import java.io.IOException;
import java.io.InputStream;

public class ImageDrawable {

	// Reads the image of that name from the app's assets
	public static Drawable getImageAsDrawableFromUrl(String imageName, Context ctx) {
		try {
			InputStream is = ctx.getAssets().open(imageName);
			Drawable drawable = Drawable.createFromStream(is, imageName);
			is.close();
			return drawable;
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
	}
}
