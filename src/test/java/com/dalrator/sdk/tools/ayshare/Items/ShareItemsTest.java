/*
 * Robolectric tests of the QQ and Weibo share items. Each test installs a client, runs shareTo or
 * showSendUi, and checks the Intent that was started, joined into one string by sent. The static
 * helpers are also used by ShareExample. setUp rebuilds the activity and resets CurrentApp and the
 * static a_2.f before every test, since some tests change both.
 */
package com.dalrator.sdk.tools.ayshare.Items;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageInfo;

import com.dalrator.myapp.a.a_2;
import com.dalrator.sdk.engine.CurrentApp;
import com.dalrator.sdk.ormdb.CoreDbHelper;
import com.dalrator.sdk.tools.ayshare.ShareBody;
import com.dalrator.sdk.tools.ayshare.ShareListener;
import com.dalrator.stubs.ShareCallbackServer;
import com.sina.weibo.sdk.api.share.c;
import com.tencent.tauth.Tencent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class ShareItemsTest {

	/**
	 * What getDefaultShareUrl gives for a null code: a_2.l moved to http and the my host, then
	 * zapp/ and the fixed code.
	 */
	private static final String DEFAULT_LINK = "http://my.sharehost.example/zapp/5298165ad927f";
	/**
	 * The same host as DEFAULT_LINK followed by the desc_url that storeItem stores.
	 */
	private static final String ITEM_LINK = "http://my.sharehost.example/zapp/abc/item/1";

	private Activity activity;
	private Tencent tencent;

	@Before
	public void setUp() {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		CurrentApp.init(activity.getApplicationContext());
		tencent = new Tencent("1", activity);
		// a_2.f is static and two tests set it to false, so resetting it here keeps them from
		// affecting later tests.
		a_2.f = true;
	}

	static void install(Activity activity, String packageName) {
		PackageInfo info = new PackageInfo();
		info.packageName = packageName;
		// Robolectric's package manager then answers getPackageInfo for this name, so
		// isQQClientAvailable and f.a() return true.
		shadowOf(activity.getPackageManager()).installPackage(info);
	}

	static void storeItem(Activity activity) {
		ContentValues values = new ContentValues();
		values.put("zapp_id", 7);
		values.put("item_id", 1);
		values.put("title", "Lamp");
		values.put("subtitle", "Bright");
		values.put("desc_url", "zapp/abc/item/1");
		CoreDbHelper helper = new CoreDbHelper(activity);
		// Only row (7, 1) is stored, so lookups of item 2 find nothing and take the fallbacks.
		helper.getWritableDatabase().insert("item", null, values);
		helper.close();
	}

	static ShareBody body(String title, String description) {
		ShareBody body = new ShareBody();
		body.badgeTitle = title;
		body.badgeDescription = description;
		body.shareUrl = "http://s.example/sale";
		return body;
	}

	/** The package and the given extras of what was handed to QQ or Weibo last, joined by "|". */
	static String sent(Activity activity, String... keys) {
		// Pops the earliest Intent not yet taken, so call this once per share, in order. If
		// nothing was started, intent is null and this throws.
		Intent intent = shadowOf(activity).getNextStartedActivity();
		String text = intent.getPackage();
		for (String key : keys) {
			text += "|" + intent.getExtras().get(key);
		}
		return text;
	}

	@Test
	public void itemsPresentThemselves() {
		AyQQ chat = new AyQQ(activity, AyQQ.share_haoyou, tencent);
		AyQQ zone = new AyQQ(activity, AyQQ.share_kongjian, tencent);
		AySina sina = new AySina(activity);
		assertEquals("QQ好友 qqchat", chat.getAyTitle() + " " + chat.getPlatform());
		assertEquals("QQ空间 qqtm", zone.getAyTitle() + " " + zone.getPlatform());
		assertEquals("新浪微博 weibotm", sina.getAyTitle() + " " + sina.getPlatform());
		// The pixel at (24, 24) is read, so each icon needs at least 25 pixels per side. The
		// expected values are opaque ARGB.
		assertEquals(0xFF127FE0, chat.getBitmap().getPixel(24, 24));
		assertEquals(0xFFF5B800, zone.getBitmap().getPixel(24, 24));
		assertEquals(0xFFE02030, sina.getBitmap().getPixel(24, 24));
	}

	@Test
	public void qqChatShareUsesSetListenerAndReportsToServer() throws Exception {
		install(activity, "com.tencent.mobileqq");
		final Object[] outcome = new Object[1];
		AyQQ qq = new AyQQ(activity, AyQQ.share_haoyou, tencent);
		// Overriding onComplete captures the response. The Tencent used here calls it right after
		// starting the Intent, so outcome is set before shareTo returns.
		qq.setShareListener(new ShareListener(activity) {
			@Override
			public void onComplete(Object response) {
				outcome[0] = response;
			}
		});
		ShareCallbackServer server = new ShareCallbackServer();
		ShareBody body = body("Sale", "Half off");
		body.callbackUrl = server.url("/callback");
		qq.shareTo(activity, body);

		// peek leaves the Intent queued for sent, which pops it. In the reverse order peek would
		// find nothing.
		Intent intent = shadowOf(activity).peekNextStartedActivity();
		assertEquals("com.tencent.mobileqq|qq|Sale|Half off|http://s.example/sale|扫码助手",
				sent(activity, "target", "title", "summary", "targetUrl", "appName"));
		// body has no imagePath, so the logo PNG was written and its path handed over.
		assertTrue(new File(intent.getStringExtra("imageLocalUrl")).length() > 0);
		assertTrue(outcome[0] != null);
		// take waits for the callback from the background thread. The path shows the appended
		// platform parameter.
		assertEquals("/callback?platform=qqchat", server.take());
		server.stop();
	}

	@Test
	public void qqZoneShareFallsBackAndCarriesSummaryOnlyWithFlag() {
		install(activity, "com.tencent.mobileqq");
		AyQQ zone = new AyQQ(activity, AyQQ.share_kongjian, tencent);
		// An empty title, a null summary and a null link each trigger a fallback: the fixed app
		// name, DalratorShare.description and DEFAULT_LINK.
		ShareBody body = body("", null);
		body.shareUrl = null;
		body.imagePath = "/sdcard/badge.png";
		zone.shareTo(activity, body);
		// imageUrl prints in brackets because that extra is a list holding the path.
		assertEquals("com.tencent.mobileqq|qzone|扫码助手|" + DalratorShare.description + "|"
				+ DEFAULT_LINK + "|[/sdcard/badge.png]",
				sent(activity, "target", "title", "summary", "targetUrl", "imageUrl"));
		// No listener was set, so the stock ShareListener showed its completion toast.
		assertEquals("分享成功", ShadowToast.getTextOfLatestToast());

		a_2.f = false;
		zone.shareTo(activity, body);
		// A bare trailing bar means the summary extra is present but empty. An absent key would
		// append null.
		assertEquals("com.tencent.mobileqq|", sent(activity, "summary"));
	}

	@Test
	public void qqShowSendUiSharesStoredItemOrAppName() {
		install(activity, "com.tencent.mobileqq");
		storeItem(activity);
		new AyQQ(activity, AyQQ.share_haoyou, tencent).showSendUi(activity, 7L, 1L);
		// Item (7, 1) gives Lamp as the title, Bright as the summary, and its desc_url joined to
		// the site host.
		assertEquals("com.tencent.mobileqq|Lamp|Bright|" + ITEM_LINK,
				sent(activity, "title", "summary", "targetUrl"));

		a_2.f = false;
		// Item 2 is absent, so the fallback name and DEFAULT_LINK are used, and f set to false
		// leaves the summary empty.
		new AyQQ(activity, AyQQ.share_kongjian, tencent).showSendUi(activity, 7L, 2L);
		assertEquals("com.tencent.mobileqq|qzone|扫码助手||" + DEFAULT_LINK,
				sent(activity, "target", "title", "summary", "targetUrl"));
	}

	@Test
	public void sinaSharesTitleAndLinkAsText() {
		install(activity, "com.sina.weibo");
		AySina sina = new AySina(activity);
		sina.shareTo(activity, body("Sale", "Half off"));
		// Weibo receives the title as EXTRA_TITLE, and as EXTRA_TEXT the title, two tabs and the
		// link.
		assertEquals("com.sina.weibo|Sale|Sale\t\thttp://s.example/sale",
				sent(activity, Intent.EXTRA_TITLE, Intent.EXTRA_TEXT));

		sina.onResponse(new c());
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void sinaShowSendUiSharesStoredItemOrFallback() {
		install(activity, "com.sina.weibo");
		storeItem(activity);
		AySina sina = new AySina(activity);
		sina.showSendUi(activity, 7L, 1L);
		assertEquals("com.sina.weibo|Lamp\t\t" + ITEM_LINK, sent(activity, Intent.EXTRA_TEXT));
		sina.showSendUi(activity, 7L, 2L);
		assertEquals("com.sina.weibo|扫码助手\t\t" + DEFAULT_LINK, sent(activity, Intent.EXTRA_TEXT));

		// Changing only getPackageName makes currentAppIsWuliushijie return true for the rest of
		// this test.
		CurrentApp.init(new ContextWrapper(activity.getApplicationContext()) {
			@Override
			public String getPackageName() {
				return "com.dalrator.wuliushijie";
			}
		});
		sina.showSendUi(activity, 7L, 2L);
		// For that package the fallback title is a different fixed string.
		assertEquals("com.sina.weibo|货运天地", sent(activity, Intent.EXTRA_TITLE));
	}

	@Test
	public void missingAppsShowToastAndSendNothing() {
		AyQQ qq = new AyQQ(activity, AyQQ.share_haoyou, tencent);
		qq.shareTo(activity, body("Sale", null));
		qq.showSendUi(activity, 7L, 1L);
		assertEquals("请安装QQ客户端", ShadowToast.getTextOfLatestToast());
		AySina sina = new AySina(activity);
		sina.shareTo(activity, body("Sale", null));
		sina.showSendUi(activity, 7L, 1L);
		assertEquals("没有安装新浪微博客户端", ShadowToast.getTextOfLatestToast());
		// With neither client installed, each of the four calls shows one toast: two for QQ and
		// two for Weibo.
		assertEquals(4, ShadowToast.shownToastCount());
		assertNull(shadowOf(activity).getNextStartedActivity());
	}
}
