/*
 * Shows one fixed toast when the share completes and another on error, ignoring the response and
 * the message. Tests subclass it to capture the response.
 */
package com.dalrator.sdk.tools.ayshare;

import android.content.Context;

import com.dalrator.sdk.engine.MousekeTools;
import com.tencent.tauth.IUiListener;

/**
 * Takes the outcome of a QQ share and tells the user with a toast.
 */
public class ShareListener implements IUiListener {

	private Context context;

	public ShareListener(Context context) {
		this.context = context;
	}

	@Override
	public void onComplete(Object response) {
		MousekeTools.showToast("分享成功", context);
	}

	@Override
	public void onError(String message) {
		MousekeTools.showToast("分享失败", context);
	}
}
