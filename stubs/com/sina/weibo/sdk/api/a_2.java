/*
 * Stand-in for the Weibo SDK's message.
 */
package com.sina.weibo.sdk.api;

public class a_2 {
	public TextObject a;
}
