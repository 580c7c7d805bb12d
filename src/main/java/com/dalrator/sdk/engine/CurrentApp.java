/*
 * A static Context that init replaces on every call and other classes read directly, such as
 * MousekeTools for its database. Reading it before init meets null.
 */
package com.dalrator.sdk.engine;

import android.content.Context;

/**
 * The running app. The app hands over its context once at start.
 */
public class CurrentApp {

	static Context context;

	public static void init(Context context) {
		CurrentApp.context = context;
	}

	public static boolean currentAppIsWuliushijie() {
		return "com.dalrator.wuliushijie".equals(context.getPackageName());
	}
}
