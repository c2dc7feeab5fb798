package com.torvolia.expressad.foundation.on.bitmap;

import android.graphics.Bitmap;

/**
 * the callback interface of download bitmap;
 */
public interface ImageCallback {
	void onLoaded(final Bitmap bitmap , final String url);

	/**
	 * This overload receives a result code instead of a bitmap for the same url.
	 */
	void onLoaded(final String resultCode, final String url);
}
