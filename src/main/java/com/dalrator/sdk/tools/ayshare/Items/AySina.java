/*
 * Presents a Sina Weibo share target with a fixed name, icon and the platform code "weibotm". Both
 * showSendUi and shareTo get an f from l.a, call its b(), and continue only when its a() returns
 * true, otherwise showing a toast. The text sent is a TextObject built by one of two getTextObject
 * overloads, either from a stored Item found by zappId and itemId or from a ShareBody. That object
 * goes into a message inside an h request keyed by the current time in milliseconds, which is
 * passed to f.a with the context cast to an Activity. onResponse receives a c response and acts on
 * none of its values.
 */
package com.dalrator.sdk.tools.ayshare.Items;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;

import com.dalrator.myapp.a.a_2;
import com.dalrator.sdk.engine.A;
import com.dalrator.sdk.engine.CurrentApp;
import com.dalrator.sdk.engine.MousekeTools;
import com.dalrator.sdk.ormdb.entities.CoreData.Item;
import com.dalrator.sdk.tools.AyLog;
import com.dalrator.sdk.tools.ayshare.ShareBody;
import com.dalrator.sdk.tools.ayshare.interfaces.AyShareItemFunctionInterface;
import com.dalrator.sdk.tools.ayshare.sina.AccessTokenKeeper;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.share.c;
import com.sina.weibo.sdk.api.share.e;
import com.sina.weibo.sdk.api.share.f;
import com.sina.weibo.sdk.api.share.h;
import com.sina.weibo.sdk.api.share.l;
import com.sina.weibo.sdk.auth.b;

public class AySina extends DalratorShare implements
		AyShareItemFunctionInterface, e.a_2 {
	private Bitmap bm;
	private String name;
	/**
	 * The constructor sets only this private field, leaving the context field inherited from
	 * DalratorShare untouched.
	 */
	private Context context;


	public AySina(Context context) {
		this.context = context;
		name = "新浪微博";
		bm = a_2.a(context, A.Y("R.drawable.logo_sina"));
		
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
		return "weibotm";
	}

	@Override
	public void showSendUi(Context context, Long zappId, Long itemId) {

		f mWeiboShareApi = l.a(context, "");
        mWeiboShareApi.b();
        // Everything below runs only when a() is true; the else branch shows a toast and sends
        // nothing.
        boolean isInstalledWeibo = mWeiboShareApi.a();
        if (isInstalledWeibo) {
		
			// 1. 初始化微博的分享消息
			com.sina.weibo.sdk.api.a_2 weiboMessage = new com.sina.weibo.sdk.api.a_2();
			weiboMessage.a = getTextObject(context,zappId,itemId);
	
			// 2. 初始化从第三方到微博的消息请求
			h request = new h();
			// The request key is the current time in milliseconds, so two requests built in the
			// same millisecond get the same key.
			request.a = String.valueOf(System.currentTimeMillis());
			request.b = weiboMessage;
	
			// 3. 发送请求消息到微博，唤起微博分享界面
	
			com.sina.weibo.sdk.auth.a_2 authInfo = new com.sina.weibo.sdk.auth.a_2(context, "" ,
					"https://api.weibo.com/oauth2/default.html",
					"email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write");
			b accessToken = AccessTokenKeeper.readAccessToken(context);
			String token = "";
			if (accessToken != null) {
				token = accessToken.c();
			}	
			// The result of f.a is only logged; the method returns nothing to the caller either
			// way.
			AyLog.d("微博分享","shareResult = "+mWeiboShareApi.a((Activity) context,request));
        }else{
        	MousekeTools.showToast("没有安装新浪微博客户端", context);
        }

	}

	@Override
	public void shareTo(Context context, ShareBody shareBody) {
		
        f mWeiboShareApi = l.a(context,"");
        mWeiboShareApi.b();
        boolean isInstalledWeibo = mWeiboShareApi.a();
        if (isInstalledWeibo) {
	        // 1. 初始化微博的分享消息
	        com.sina.weibo.sdk.api.a_2 weiboMessage = new com.sina.weibo.sdk.api.a_2();
	        weiboMessage.a = getTextObject(context,shareBody);
	
	        // 2. 初始化从第三方到微博的消息请求
	        h request = new h();
	        request.a = String.valueOf(System.currentTimeMillis());
	        request.b = weiboMessage;
	
	        // 3. 发送请求消息到微博，唤起微博分享界面
	
	        com.sina.weibo.sdk.auth.a_2 authInfo = new com.sina.weibo.sdk.auth.a_2(context, "" ,
	        		"https://api.weibo.com/oauth2/default.html",
	        		"email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write");
	        b accessToken = AccessTokenKeeper.readAccessToken(context);
	        String token = "";
	        if (accessToken != null) {
	            token = accessToken.c();
	        }
	        
	        // Same send as in showSendUi, but its result is discarded.
	        mWeiboShareApi.a((Activity) context,request);
        }else{
        	MousekeTools.showToast("没有安装新浪微博客户端", context);
        }
        
	}

	/**
	 * Sets the inherited shareBody, then takes the ShareBody URL or a fixed fallback, and the
	 * badge title or the app-name string. Only title and URL reach the TextObject: d gets the
	 * title, and g gets the title, two tabs, then the URL. For example, title "Park" and URL U
	 * give g = "Park\t\tU".
	 */
	private TextObject getTextObject(Context context, ShareBody shareBody) {
		this.shareBody = shareBody;
		String url;
		if (shareBody.shareUrl != null && !shareBody.shareUrl.equals("")) {
			url = shareBody.shareUrl;
		} else {
			url = "http://my.sharehost.example/zapp/5298165ad927f";
		}

		String title = "";
		if (shareBody.badgeTitle != null && !shareBody.badgeTitle.equals("")) {
			title = shareBody.badgeTitle;
		} else {
			title = MousekeTools.getTextFromResId(context,
					A.Y("R.string.scanner_app_name"));
		}

		String summary = "";
		if (shareBody.badgeDescription != null) {
			summary = shareBody.badgeDescription;
		}

		String imagePath = getShareImgPath(shareBody, context);
		
		TextObject textObject = new TextObject();
		textObject.d = title;
		textObject.g = title + "\t\t" + url;
		return textObject;
	}
	/**
	 * The URL is built as in AyQQ.showSendUi, except that the fallback is a fixed link instead of
	 * getDefaultShareUrl.
	 */
	private TextObject getTextObject(Context context,Long zappId,
			Long itemId) {
		Item item = MousekeTools.getItemFromItemId(zappId, itemId);
		String url;
		if (item != null) {
			String descUrl = item.getDesc_url();
			if (descUrl != null && !"".equals(descUrl))
				url = a_2.l.replace("https://mob", "http://my")
						+ descUrl;
			else
				url = "http://my.sharehost.example/zapp/5298165ad927f";
		} else {
			url = "http://my.sharehost.example/zapp/5298165ad927f";
		}
		TextObject textObject = new TextObject();
		// With an item, an empty or null title becomes the app-name string and is used in both d
		// and g.
		if (item != null) {
			String title = item.getTitle();
			if (title == null || title.equals("")) {
				title = MousekeTools.getTextFromResId(context,
						A.Y("R.string.scanner_app_name"));
			}
			textObject.d = title;
			textObject.g = title + "\t\t" + url;
		} else {
			// Without an item, currentAppIsWuliushijie selects fixed promotional text for d and g;
			// otherwise the app-name string fills d and starts g, and g always ends with two tabs
			// and the URL.
			if (CurrentApp.currentAppIsWuliushijie()) {
				textObject.d = "货运天地";
				textObject.g = "货运天地，车主，货主，物流公司信息共享并支付平台! "
						+ "体验好，定位准，有保障。" + "\t\t" + url;

			} else {
				textObject.d = MousekeTools.getTextFromResId(context,
						A.Y("R.string.scanner_app_name"));
				textObject.g = MousekeTools.getTextFromResId(context,
						A.Y("R.string.scanner_app_name"))
						+ "\t\t"
						+ url;
			}
		}
		return textObject;
		
	}

	@Override
	public void onResponse(c resp) {
		if (resp != null) {
			// The switch has only a default branch, so every response value falls through with no
			// effect, and a null response is skipped.
			switch (resp.b) {
			default:
				break;
			}
		}
	}

}
