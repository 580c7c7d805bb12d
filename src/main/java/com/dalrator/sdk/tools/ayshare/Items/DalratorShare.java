/*
 * Base for the share items: it keeps the context and ShareBody fields for subclasses and supplies
 * the steps they share. It builds the fallback link from a_2.l and picks the body's image or,
 * failing that, writes the app logo to a file. It also checks whether QQ is installed and reports
 * a finished share to the body's callback URL, tagged with the subclass's getPlatform.
 */
package com.dalrator.sdk.tools.ayshare.Items;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;

import com.dalrator.myapp.a.a_2;
import com.dalrator.sdk.engine.A;
import com.dalrator.sdk.tools.AyLog;
import com.dalrator.sdk.tools.ayshare.ShareBody;
import com.dalrator.sdk.tools.ayshare.interfaces.AyShareItemFunctionInterface;

import java.io.FileOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * What the share items have in common.
 */
public abstract class DalratorShare implements AyShareItemFunctionInterface {

	/** The summary of a share that has none of its own. */
	public static String description = "扫一扫，发现更多精彩";

	protected Context context;
	protected ShareBody shareBody;

	/** The link of the zapp with the given code, or of the default zapp given null. */
	protected String getDefaultShareUrl(String zappCode) {
		// The https scheme and mob prefix of a_2.l become http and my, then zapp/ and the code
		// follow. This relies on a_2.l ending in a slash.
		return a_2.l.replace("https://mob", "http://my") + "zapp/"
				+ (zappCode != null ? zappCode : "5298165ad927f");
	}

	/** Writes the app logo as a PNG file and returns its path. */
	protected String saveLogo2Local(Context context) {
		// Every call overwrites the same file. The path is returned even when writing failed, and
		// the error is only logged.
		String path = context.getExternalFilesDir(null) + "/share_logo.png";
		try {
			FileOutputStream out = new FileOutputStream(path);
			// PNG is lossless, so the quality value of 100 is ignored.
			a_2.a(context, A.Y("R.drawable.logo")).compress(Bitmap.CompressFormat.PNG, 100, out);
			out.close();
		} catch (IOException e) {
			AyLog.d("DalratorShare", "logo not saved: " + e);
		}
		return path;
	}

	protected String getShareImgPath(ShareBody shareBody, Context context) {
		// A null and an empty imagePath both fall through to the logo.
		if (!TextUtils.isEmpty(shareBody.imagePath)) {
			return shareBody.imagePath;
		}
		return saveLogo2Local(context);
	}

	protected boolean isQQClientAvailable(Context context) {
		try {
			context.getPackageManager().getPackageInfo("com.tencent.mobileqq", 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	/** Tells the app's server of the share, off the main thread. */
	protected void sendShareCallBackRequest(ShareBody shareBody, Context context) {
		if (TextUtils.isEmpty(shareBody.callbackUrl)) {
			return;
		}
		// The Uri builder encodes the value and keeps any query already in callbackUrl, so a path
		// /callback becomes /callback?platform= followed by the tag.
		final String url = Uri.parse(shareBody.callbackUrl).buildUpon()
				.appendQueryParameter("platform", getPlatform()).build().toString();
		// Network calls on Android's main thread throw, so the request runs on its own thread. The
		// caller never learns the outcome.
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
					// getResponseCode is what sends the GET and waits for the answer.
					AyLog.d("share callback", url + " answered " + connection.getResponseCode());
					connection.disconnect();
				} catch (IOException e) {
					AyLog.d("share callback", url + " failed: " + e);
				}
			}
		}).start();
	}
}
