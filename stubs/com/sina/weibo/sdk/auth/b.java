/*
 * Stand-in for the Weibo SDK's access token.
 */
package com.sina.weibo.sdk.auth;

public class b {

	private String token;

	public b(String token) {
		this.token = token;
	}

	public String c() {
		return token;
	}
}
