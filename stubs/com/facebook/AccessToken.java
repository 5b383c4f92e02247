// Part of a stand-in for the Facebook SDK (sign-in and app events), which is not rebuilt.
package com.facebook;

public class AccessToken {
	private final String token;

	public AccessToken(String token) {
		this.token = token;
	}

	public String getToken() {
		return token;
	}
}
