/*
 * Stand-in for the Weibo SDK's share API: it hands a request to the Weibo app on the device as an
 * Intent carrying the transaction, title and text.
 */
package com.sina.weibo.sdk.api.share;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

public class f {

	private Context context;
	private String appKey;
	private boolean registered;

	f(Context context, String appKey) {
		this.context = context;
		this.appKey = appKey;
	}

	/** Registers the app. */
	public boolean b() {
		registered = true;
		return true;
	}

	/** Whether the Weibo app is installed. */
	public boolean a() {
		try {
			context.getPackageManager().getPackageInfo("com.sina.weibo", 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	/** Sends the request to the Weibo app, and tells whether it was sent. */
	public boolean a(Activity activity, h request) {
		if (!registered || !a()) {
			return false;
		}
		Intent intent = new Intent(Intent.ACTION_SEND).setPackage("com.sina.weibo")
				.setType("text/plain").putExtra("appKey", appKey)
				.putExtra("transaction", request.a)
				.putExtra(Intent.EXTRA_TITLE, request.b.a.d)
				.putExtra(Intent.EXTRA_TEXT, request.b.a.g);
		try {
			activity.startActivity(intent);
			return true;
		} catch (ActivityNotFoundException e) {
			return false;
		}
	}
}
