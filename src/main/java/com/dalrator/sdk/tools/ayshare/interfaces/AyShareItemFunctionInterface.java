/*
 * Each share item gives the dialog a title, an icon and a platform tag. It shares either a given
 * ShareBody or a stored item found by its zapp and item ids.
 */
package com.dalrator.sdk.tools.ayshare.interfaces;

import android.content.Context;
import android.graphics.Bitmap;

import com.dalrator.sdk.tools.ayshare.ShareBody;

/**
 * One item of the share dialog: how it presents itself and how it sends a share.
 */
public interface AyShareItemFunctionInterface {

	String getAyTitle();

	Bitmap getBitmap();

	/**
	 * DalratorShare appends this tag as the platform query parameter of the share callback.
	 */
	String getPlatform();

	void showSendUi(Context context, Long zappId, Long itemId);

	void shareTo(Context context, ShareBody shareBody);
}
