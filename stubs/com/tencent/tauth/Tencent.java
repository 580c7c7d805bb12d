/*
 * Stand-in for the QQ SDK's Tencent: it hands a share to the QQ app on the device as an Intent
 * carrying the bundle's values, and tells the listener the outcome.
 */
package com.tencent.tauth;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class Tencent {

	private String appId;

	public Tencent(String appId, Context context) {
		this.appId = appId;
	}

	public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
		send(activity, params, "qq", listener);
	}

	public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
		send(activity, params, "qzone", listener);
	}

	private void send(Activity activity, Bundle params, String target, IUiListener listener) {
		Intent intent = new Intent(Intent.ACTION_SEND).setPackage("com.tencent.mobileqq")
				.setType("text/plain").putExtras(params).putExtra("appId", appId)
				.putExtra("target", target);
		try {
			activity.startActivity(intent);
			// This stub calls onComplete as soon as the Intent starts, whereas the QQ SDK reports
			// only after QQ returns its result.
			listener.onComplete(params);
		} catch (ActivityNotFoundException e) {
			listener.onError(e.getMessage());
		}
	}
}
