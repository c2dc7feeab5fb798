/*
 * Receives the result of the template load started by TplDownloadRunnable, which is the path taken
 * when the template download finishes after resources were ready. On success, checkReady with the
 * listener's flag and count decides the outcome. If ready, the temp units are cached under the
 * unit id and onShow is called; if not, onLoad gets error 880008. On failure the loader's error
 * goes straight to onLoad. Every path calls resetState and removes pending code-5 messages first,
 * and the shared successNotified and failureNotified flags guard against repeat notifications.
 */
package com.torvolia.expressad.reward.loader;

import android.text.TextUtils;

import com.torvolia.expressad.foundation.errors.AdError;
import com.torvolia.expressad.foundation.error.AdErrorFactory;
import com.torvolia.expressad.foundation.settings.AdUnitInfo;

import java.util.List;

final class TplDownloadFinishCallback implements TempResourceLoader.LoadCallback {
	final TplDownloadRunnable runnable;

	public TplDownloadFinishCallback(TplDownloadRunnable runnable) {
		this.runnable = runnable;
	}

	@Override
	public final void onLoadSuccess() {
		TempPreloader tempPreloader = this.runnable.listener.tempPreloader;
		boolean isReady = tempPreloader.checkReady(
				TempPreloader.getResourceList(tempPreloader),
				this.runnable.listener.flag, this.runnable.listener.count);
		if (isReady) {
			// The unit id and temp units are captured before resetState runs, and cacheUnits
			// receives these captured values.
			String unitId = TempPreloader.getUnitId(tempPreloader);
			TempPreloader.getTempList(tempPreloader);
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
			return;
		}
		TempPreloader.getTempList(tempPreloader);
		TempPreloader.resetState(tempPreloader);

		if (TempPreloader.getHandler(tempPreloader) != null) {
			TempPreloader.getHandler(tempPreloader).removeMessages(5);
		}

		if (TempPreloader.getListener(tempPreloader) == null
				|| tempPreloader.failureNotified) {
			return;
		}

		tempPreloader.failureNotified = true;

		// This path uses 880008, while the matching check in TplPreloadFinishCallback uses 880015
		// with the same message.
		AdError notReadyError = AdErrorFactory.create(880008,
				"errorCode: 3505 errorMessage: tpl temp preload success but isReady false");

		LoadListener listener = TempPreloader.getListener(tempPreloader);
		TempPreloader.getTempList(tempPreloader);
		listener.onLoad(notReadyError);
	}

	@Override
	public final void onLoadFailure(AdError error) {
		// Unlike the two other finish callbacks, this one reports a failure whatever the unit's
		// loaded types are.
		TempPreloader tempPreloader = this.runnable.listener.tempPreloader;
		TempPreloader.getTempList(tempPreloader);
		TempPreloader.resetState(tempPreloader);

		if (TempPreloader.getHandler(tempPreloader) != null) {
			TempPreloader.getHandler(tempPreloader).removeMessages(5);
		}

		if (TempPreloader.getListener(tempPreloader) == null
				|| tempPreloader.failureNotified) {
			return;
		}
		tempPreloader.failureNotified = true;

		LoadListener listener = TempPreloader.getListener(tempPreloader);
		TempPreloader.getTempList(tempPreloader);
		listener.onLoad(error);
	}
}
