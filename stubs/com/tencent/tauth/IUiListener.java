/*
 * Stand-in for the QQ SDK's listener: what a share's outcome is told to.
 */
package com.tencent.tauth;

/**
 * The QQ SDK's listener also declares onCancel, and its onError takes a UiError rather than a
 * String.
 */
public interface IUiListener {

	void onComplete(Object response);

	void onError(String message);
}
