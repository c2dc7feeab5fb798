/*
 * Receives the result of the video template resource load started by PreloadFinishRunnable. On
 * success, checkReady with the listener's preload flag and count decides the outcome. If ready,
 * the temp units are cached under the unit id and onShow is called; if not, onLoad gets error
 * 880015 with the 3502 message. On failure the loader's error goes to onLoad unless the unit's
 * loaded types contain 1. Each path calls resetState and removes pending code-5 messages before
 * notifying, and the successNotified and failureNotified flags on the shared TempPreloader guard
 * against repeat notifications.
 */
package com.torvolia.expressad.reward.loader;

import android.text.TextUtils;

import com.torvolia.expressad.foundation.errors.AdError;
import com.torvolia.expressad.foundation.error.AdErrorFactory;
import com.torvolia.expressad.foundation.settings.AdUnitInfo;

import java.util.List;

final class PreloadFinishCallback implements TempResourceLoader.LoadCallback {
	final PreloadFinishRunnable runnable;

	public PreloadFinishCallback(PreloadFinishRunnable runnable) {
		this.runnable = runnable;
	}

	@Override
	public final void onLoadSuccess() {
		TempPreloader tempPreloader = this.runnable.listener
				.tempPreloader;
		boolean isReady = tempPreloader.checkReady(
				TempPreloader.getResourceList(tempPreloader),
				this.runnable.listener.preload,
				this.runnable.listener.count);
		if (!isReady) {
			TempPreloader.getTempList(tempPreloader);

			TempPreloader.resetState(tempPreloader);
			if (TempPreloader.getHandler(tempPreloader) != null) {
				TempPreloader.getHandler(tempPreloader).removeMessages(5);
			}
			if (TempPreloader.getListener(tempPreloader) != null
					&& (!tempPreloader.failureNotified)) {
				tempPreloader.failureNotified = true;
				AdError notReadyError = AdErrorFactory.create(880015,
						"errorCode: 3502 errorMessage: temp preload success but isReady false");
				LoadListener listener = TempPreloader.getListener(tempPreloader);
				TempPreloader.getResourceList(tempPreloader);
				listener.onLoad(notReadyError);
			}
			return;
		}

		// The unit id and temp units are captured before resetState runs, and cacheUnits receives
		// these captured values.
		String unitId = TempPreloader.getUnitId(tempPreloader);

		List<AdUnitInfo> tempList = TempPreloader.getTempUnits(tempPreloader);
		TempPreloader.resetState(tempPreloader);

		TempPreloader.cacheUnits(unitId, tempList);

		if (TempPreloader.getHandler(tempPreloader) != null) {
			TempPreloader.getHandler(tempPreloader).removeMessages(5);
		}

		if (TempPreloader.getListener(tempPreloader) == null
				|| tempPreloader.successNotified) {
			return;
		}

		tempPreloader.successNotified = true;
		if (!TextUtils.isEmpty(TempPreloader.getUnitId(tempPreloader))) {
		}
		LoadListener listener = TempPreloader.getListener(tempPreloader);
		TempPreloader.getResourceList(tempPreloader);
		listener.onShow();
	}

	@Override
	public final void onLoadFailure(AdError error) {
		// When the loaded types contain 1, the failure is dropped with no resetState and no
		// notification; null or empty loaded types count as not containing it.
		if (this.runnable.listener.unit.getLoadedTypes() == null
				|| this.runnable.listener.unit.getLoadedTypes().size() <= 0
				|| !this.runnable.listener.unit.getLoadedTypes().contains(
						Integer.valueOf(1))) {
			TempPreloader tempPreloader = this.runnable.listener
					.tempPreloader;

			TempPreloader.getTempList(tempPreloader);
			TempPreloader.resetState(tempPreloader);
			if (TempPreloader.getHandler(tempPreloader) != null) {
				TempPreloader.getHandler(tempPreloader).removeMessages(5);
			}
			if (TempPreloader.getListener(tempPreloader) != null
					&& (!tempPreloader.failureNotified)) {
				tempPreloader.failureNotified = true;
				LoadListener listener = TempPreloader.getListener(tempPreloader);
				TempPreloader.getTempList(tempPreloader);
				listener.onLoad(error);
			}
		}
	}
}
