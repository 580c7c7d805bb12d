/*
 * Stand-in for the Weibo SDK's response.
 */
package com.sina.weibo.sdk.api.share;

public class c {
	/** The status. */
	public int b;
}
