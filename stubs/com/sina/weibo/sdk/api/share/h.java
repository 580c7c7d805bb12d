/*
 * Stand-in for the Weibo SDK's send request.
 */
package com.sina.weibo.sdk.api.share;

import com.sina.weibo.sdk.api.a_2;

public class h {
	/** The transaction. */
	public String a;
	public a_2 b;
}
