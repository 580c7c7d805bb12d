/*
 * Stand-in for the Weibo SDK's text object.
 */
package com.sina.weibo.sdk.api;

public class TextObject {
	/** The title. */
	public String d;
	/** The text. */
	public String g;
}
