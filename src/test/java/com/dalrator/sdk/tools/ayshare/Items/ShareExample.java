/*
 * Runs the four share paths once under Robolectric, reusing the fixtures of ShareItemsTest, and
 * prints the extras of each Intent started. Both clients are installed and item (7, 1) is stored,
 * so each path starts one Intent. A local ShareCallbackServer receives the callback of the QQ
 * share.
 */
package com.dalrator.sdk.tools.ayshare.Items;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.dalrator.sdk.engine.CurrentApp;
import com.dalrator.sdk.tools.ayshare.ShareBody;
import com.dalrator.stubs.ShareCallbackServer;
import com.tencent.tauth.Tencent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Plays the app's share dialog and prints what QQ and Weibo were handed. It asserts nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareExample {

	@Test
	public void run() throws Exception {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		// Set before any share, so that code reading CurrentApp's context, such as the item lookup
		// in MousekeTools, finds one.
		CurrentApp.init(activity.getApplicationContext());
		ShareItemsTest.install(activity, "com.tencent.mobileqq");
		ShareItemsTest.install(activity, "com.sina.weibo");
		ShareItemsTest.storeItem(activity);
		ShareCallbackServer server = new ShareCallbackServer();
		ShareBody body = ShareItemsTest.body("Sale", "Half off");
		body.callbackUrl = server.url("/share/callback");
		Tencent tencent = new Tencent("1", activity);

		new AyQQ(activity, AyQQ.share_haoyou, tencent).shareTo(activity, body);
		print(activity, "QQ chat, shareTo");
		// Blocks up to five seconds for the QQ share's callback, which is sent from a background
		// thread.
		server.take();
		new AySina(activity).shareTo(activity, body);
		print(activity, "Weibo, shareTo");
		new AyQQ(activity, AyQQ.share_kongjian, tencent).showSendUi(activity, 7L, 1L);
		print(activity, "QQ Zone, showSendUi");
		new AySina(activity).showSendUi(activity, 7L, 1L);
		print(activity, "Weibo, showSendUi");
		server.stop();
	}

	private static void print(Activity activity, String share) {
		// Pops the next started Intent. A share that started none would leave null here and make
		// this line throw.
		System.out.println(share + " handed " + shadowOf(activity).getNextStartedActivity().getExtras());
	}
}
