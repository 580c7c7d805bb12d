/*
 * Holds static, writable share settings that every reader sees at once: the site address l and the
 * summary flag f. It also has a helper a that decodes a drawable resource into a Bitmap.
 */
package com.dalrator.myapp.a;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * The app's share settings and helpers.
 */
public class a_2 {

	/** The app's mobile site. */
	public static String l = "https://mob.sharehost.example/";

	/** Whether shares carry a summary. */
	public static boolean f = true;

	public static Bitmap a(Context context, int resId) {
		return BitmapFactory.decodeResource(context.getResources(), resId);
	}
}
