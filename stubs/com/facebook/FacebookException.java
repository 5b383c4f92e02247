// Part of a stand-in for the Facebook SDK (sign-in and app events), which is not rebuilt.
package com.facebook;

public class FacebookException extends RuntimeException {
	public FacebookException(String message) {
		super(message);
	}
}
