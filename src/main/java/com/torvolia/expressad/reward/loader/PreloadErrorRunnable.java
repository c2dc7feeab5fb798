/*
 * Reports a preload failure once PreloadListener.onResourcesFailed has posted this runnable to the
 * handler. It calls resetState, removes pending messages of code 5 and passes the stored AdError
 * to the load listener's onLoad.
 */
package com.torvolia.expressad.reward.loader;

import com.torvolia.expressad.foundation.errors.AdError;

import java.util.concurrent.CopyOnWriteArrayList;

final class PreloadErrorRunnable implements Runnable {
	final PreloadListener listener;
	private AdError failure;
	private CopyOnWriteArrayList resources;

	public PreloadErrorRunnable(PreloadListener listener,
			CopyOnWriteArrayList resources, AdError failure) {
		this.listener = listener;
		this.resources = resources;
		this.failure = failure;
	}

	@Override
	public final void run() {
		TempPreloader tempPreloader = this.listener
				.tempPreloader;
		TempPreloader.getUnitId(tempPreloader);

		TempPreloader.resetState(tempPreloader);
		if (TempPreloader.getHandler(tempPreloader) != null) {
			TempPreloader.getHandler(tempPreloader).removeMessages(5);
		}

		// Like the other failure callbacks, this one checks and sets failureNotified before
		// calling onLoad, so a failure that was already reported is not reported again.
		if (!tempPreloader.failureNotified
				&& TempPreloader.getListener(tempPreloader) != null) {

			tempPreloader.failureNotified = true;

			TempPreloader.getListener(tempPreloader).onLoad(this.failure);
		}
	}
}
