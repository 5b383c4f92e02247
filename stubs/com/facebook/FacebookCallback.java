// Part of a stand-in for the Facebook SDK (sign-in and app events), which is not rebuilt.
package com.facebook;

public interface FacebookCallback<T> {
	void onSuccess(T result);

	void onCancel();

	void onError(FacebookException error);
}
