/*
 * Reads the string under access_token from the private weibo_token preferences and wraps it in b.
 * When nothing is stored, the default given to getString is used.
 */
package com.dalrator.sdk.tools.ayshare.sina;

import android.content.Context;

import com.sina.weibo.sdk.auth.b;

/**
 * Keeps the Weibo token in the app's SharedPreferences.
 */
public class AccessTokenKeeper {

	public static b readAccessToken(Context context) {
		return new b(context.getSharedPreferences("weibo_token", Context.MODE_PRIVATE)
				.getString("access_token", ""));
	}
}
