/*
 * Stand-in for the Weibo SDK's handler.
 */
package com.sina.weibo.sdk.api.share;

public interface e {

	interface a_2 {
		void onResponse(c resp);
	}
}
