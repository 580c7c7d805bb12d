/*
 * Presents a QQ share target that sends either to a QQ friend chat or to Qzone, chosen once by the
 * share_where value given to the constructor. The constructor fixes the display name and icon, and
 * getPlatform maps the same choice to a platform code. showSendUi builds a share from a stored
 * Item looked up by zappId and itemId, while shareTo builds one from a ShareBody. Both stop with a
 * toast when isQQClientAvailable is false, then fill a Bundle and pass it to the Tencent instance
 * supplied at construction. Only shareTo reuses the settable ShareListener and then calls
 * sendShareCallBackRequest.
 */
package com.dalrator.sdk.tools.ayshare.Items;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;

import com.dalrator.myapp.a.a_2;
import com.dalrator.sdk.engine.A;
import com.dalrator.sdk.engine.MousekeTools;
import com.dalrator.sdk.ormdb.entities.CoreData.Item;
import com.dalrator.sdk.tools.ayshare.ShareBody;
import com.dalrator.sdk.tools.ayshare.ShareListener;
import com.dalrator.sdk.tools.ayshare.interfaces.AyShareItemFunctionInterface;
import com.tencent.tauth.Tencent;

import java.util.ArrayList;

public class AyQQ extends DalratorShare implements AyShareItemFunctionInterface {

	private Bitmap bm;
	private String name;
	
	public static final int share_kongjian = 0;
	public static final int share_haoyou = 1;
	/**
	 * The default of share_haoyou is always overwritten by the constructor argument.
	 */
	private int share_where = share_haoyou;
	
	Tencent mTencent;
	
	public AyQQ(Context context, int share_where, Tencent mTencent) {
		this.context = context;
		this.share_where = share_where;
		this.mTencent = mTencent;
		// A share_where other than 0 or 1 matches neither case, so name and bm stay null.
		switch (this.share_where) {
		case share_haoyou:
			name = "QQ好友";
			bm = a_2.a(context, A.Y("R.drawable.logo_qq"));

			break;

		case share_kongjian:
			name = "QQ空间";
			bm = a_2.a(context, A.Y("R.drawable.logo_qzone"));
			break;
		}
	}

	@Override
	public String getAyTitle() {
		return name;
	}

	@Override
	public Bitmap getBitmap() {
		return bm;
	}

	@Override
	public String getPlatform() {
		// Any share_where other than the two constants leaves platform null.
		String platform = null;
		switch (share_where) {
		case share_haoyou:
			platform = "qqchat";
			break;

		case share_kongjian:
			platform = "qqtm";
			break;
		}
		return platform;
	}

	@Override
	public void showSendUi(Context context, Long zappId, Long itemId) {
		// The client check comes first, so no item lookup or logo save happens when it fails.
		if (!isQQClientAvailable(context)) {
			MousekeTools.showToast("请安装QQ客户端", context);
			return;
		}
		
		Item item = MousekeTools.getItemFromItemId(zappId, itemId);
		String url;
		if (item != null) {
			String descUrl = item.getDesc_url();
			if (descUrl != null && !"".equals(descUrl))
				url = a_2.l.replace("https://mob", "http://my")
						+ descUrl;
			else
				url = getDefaultShareUrl(null);
		} else {
			url = getDefaultShareUrl(null);
		}
		String subtitle = "";
		String title = "";
		if (item != null) {
			title = item.getTitle();
		}

		// The title falls back to the app-name string when there is no item or its title is null
		// or empty.
		if (TextUtils.isEmpty(title)) {
			title = MousekeTools.getTextFromResId(context,
					A.Y("R.string.scanner_app_name"));
		}

		// The subtitle stays empty unless a_2.f is set. When it is set, the item subtitle is used
		// first and DalratorShare.description is the fallback.
		if (a_2.f) {
			if (item != null) {
				subtitle = item.getSubtitle();
			}

			if (TextUtils.isEmpty(subtitle)) {
				subtitle = DalratorShare.description;
			}
		}

		// The saved logo is the image for both targets: friend chat takes it as a single local
		// path, Qzone as a one-element list.
		String filePath = saveLogo2Local(context);
		
		switch (share_where) {
		case share_haoyou:
			Bundle bundle = new Bundle();
			bundle.putInt("req_type", 1);
			bundle.putString("title", title);
			bundle.putString("summary", subtitle);
			bundle.putString("targetUrl", url);
			bundle.putString("imageLocalUrl", filePath);
			bundle.putString("appName",
					context.getResources().getString(
							A.Y("R.string.scanner_app_name")));
			// The cast requires context to be an Activity; any other Context throws
			// ClassCastException here.
			mTencent.shareToQQ((Activity) context, bundle,
					new ShareListener(context));
			break;

		case share_kongjian:
			ArrayList<String> imgs = new ArrayList<String>();
			imgs.add(filePath);

			Bundle params = new Bundle();
			params.putInt("req_type", 1);
			params.putString("title", title);
			params.putString("summary", subtitle);
			params.putString("targetUrl", url);
			params.putStringArrayList("imageUrl", imgs);
			mTencent.shareToQzone((Activity) context, params,
					new ShareListener(context));
			break;
		}
	}

	@Override
	public void shareTo(Context context, ShareBody shareBody) {
		if (!isQQClientAvailable(context)) {
			MousekeTools.showToast("请安装QQ客户端", context);
			return;
		}
		// The inherited shareBody is set before the image path is derived from it.
		this.shareBody = shareBody;
		String url;
		if (shareBody.shareUrl != null && !shareBody.shareUrl.equals("")) {
			url = shareBody.shareUrl;
		} else {
			url = getDefaultShareUrl(null);
		}

		String title = "";
		if (shareBody.badgeTitle != null && !shareBody.badgeTitle.equals("")) {
			title = shareBody.badgeTitle;
		} else {
			title = MousekeTools.getTextFromResId(context,
					A.Y("R.string.scanner_app_name"));
		}

		if (TextUtils.isEmpty(title)) {
			title = MousekeTools.getTextFromResId(context,
					A.Y("R.string.scanner_app_name"));
		}

		// The image comes from the ShareBody here, not from the saved logo that showSendUi uses.
		String imagePath = getShareImgPath(shareBody, context);

		String summary = "";
		if (shareBody.badgeDescription != null) {
			summary = shareBody.badgeDescription;
		}

		// A null or empty badge description falls back to DalratorShare.description.
		if (TextUtils.isEmpty(summary)) {
			summary = DalratorShare.description;
		}

		switch (share_where) {
		case share_haoyou:
			Bundle bundle = new Bundle();
			bundle.putInt("req_type", 1);
			bundle.putString("title", title);
			bundle.putString("summary", summary);
			bundle.putString("targetUrl", url);
			bundle.putString("imageLocalUrl", imagePath);
			bundle.putString("appName",
					context.getResources().getString(
							A.Y("R.string.scanner_app_name")));
			// The listener is created once and kept, so later shareTo calls reuse it unless
			// setShareListener replaces it.
			if (shareListener == null) {
				shareListener = new ShareListener(context);
			}

			mTencent.shareToQQ((Activity) context, bundle, shareListener);
			break;

		case share_kongjian:
			final ArrayList<String> imgs = new ArrayList<String>();
			imgs.add(imagePath);

			Bundle params = new Bundle();
			params.putInt("req_type", 1);
			params.putString("title", title);
			// Qzone gets the summary only when the app flag is set
			params.putString("summary", a_2.f ? summary : "");
			params.putString("targetUrl", url);
			params.putStringArrayList("imageUrl", imgs);

			if (shareListener == null) {
				shareListener = new ShareListener(context);
			}

			mTencent.shareToQzone((Activity) context, params, shareListener);
			break;
		}
		// The callback request is sent right after the share call is issued, without waiting for
		// the listener, and is skipped only when the client check returned early.
		sendShareCallBackRequest(shareBody, context);
	}

	/**
	 * Stays null until setShareListener or the first shareTo; showSendUi never reads it and builds
	 * a new listener on each call.
	 */
	private ShareListener shareListener;
	
	public void setShareListener(ShareListener shareListener) {
		this.shareListener = shareListener;
	}

}
