/*
 * Receives the result of the template load started by TplPreloadRunnable, which is the path taken
 * when resources finish after the template download. On success, checkReady with the listener's
 * preload flag and count decides the outcome. If ready, the temp units are cached under the unit
 * id and onShow is called; if not, onLoad gets error 880015 with the 3505 message. On failure the
 * loader's error goes to onLoad unless the unit's loaded types contain 3. Each path calls
 * resetState and removes pending code-5 messages first, and the shared notification flags guard
 * against repeats.
 */
package com.torvolia.expressad.reward.loader;

import com.torvolia.expressad.foundation.errors.AdError;
import com.torvolia.expressad.foundation.error.AdErrorFactory;
import com.torvolia.expressad.foundation.settings.AdUnitInfo;

import java.util.List;

final class TplPreloadFinishCallback implements TempResourceLoader.LoadCallback {
	final TplPreloadRunnable runnable;

	public TplPreloadFinishCallback(TplPreloadRunnable runnable) {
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

			if (TempPreloader.getListener(tempPreloader) == null
					|| tempPreloader.failureNotified) {
				return;
			}

			tempPreloader.failureNotified = true;

			AdError notReadyError = AdErrorFactory.create(880015,
					"errorCode: 3505 errorMessage: tpl temp preload success but isReady false");

			LoadListener listener = TempPreloader.getListener(tempPreloader);
			TempPreloader.getTempList(tempPreloader);
			listener.onLoad(notReadyError);
			return;
		}

		// The unit id and temp units are captured before resetState runs and are then passed to
		// cacheUnits.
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

		LoadListener listener = TempPreloader.getListener(tempPreloader);
		TempPreloader.getResourceList(tempPreloader);
		listener.onShow();
	}

	@Override
	public final void onLoadFailure(AdError error) {
		// When the loaded types contain 3, the failure is dropped with no resetState and no
		// notification; null or empty loaded types count as not containing it.
		if (this.runnable.listener.unit.getLoadedTypes() == null
				|| this.runnable.listener.unit.getLoadedTypes().size() <= 0
				|| !this.runnable.listener.unit.getLoadedTypes().contains(
						Integer.valueOf(3))) {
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
