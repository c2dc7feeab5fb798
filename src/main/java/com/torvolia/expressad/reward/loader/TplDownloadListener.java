/*
 * Receives the template download result for one TempPreloader and unit. On success it sets
 * tplDownloaded and, if resources are already loaded, posts a single TplDownloadRunnable with the
 * downloaded paths. Otherwise PreloadListener, in preload mode, posts the template run once
 * resources arrive. On failure it reports to the load listener unless the unit's loaded types
 * allow a skip, as checked below.
 */
package com.torvolia.expressad.reward.loader;

import com.torvolia.expressad.foundation.errors.AdError;
import com.torvolia.expressad.foundation.settings.AdUnitInfo;

final class TplDownloadListener implements TempResourceLoader.TemplateDownloadCallback {
	final TempPreloader tempPreloader;
	final AdUnitInfo unit;
	final int count;
	final boolean flag;

	public TplDownloadListener(TempPreloader tempPreloader, AdUnitInfo unit,
			boolean flag, int count) {
		this.tempPreloader = tempPreloader;
		this.unit = unit;
		this.flag = flag;
		this.count = count;
	}

	@Override
	public final void onDownloadFailed(AdError error) {
		if (TempPreloader.getTempList(this.tempPreloader).get(0) != null) {
			TempPreloader.getTempList(this.tempPreloader).size();
		}

		// The failure is ignored when the loaded types contain 3, or when they contain 2 and the
		// template URL equals the cached template URL; null or empty loaded types never skip.
		if (this.unit.getLoadedTypes() != null
				&& this.unit.getLoadedTypes().size() > 0) {
			if (this.unit.getLoadedTypes().contains(3)) {
				return;
			}

			String tplCacheFlag = this.unit.getCachedTemplateUrl();
			if (this.unit.getTemplateUrl().equals(tplCacheFlag)) {
				if (this.unit.getLoadedTypes().contains(2)) {
					return;
				}
			}
		}

		// Cleared so that a later onResourcesReady in preload mode does not schedule a template
		// run.
		this.tempPreloader.tplDownloaded = false;

		TempPreloader.getUnitId(this.tempPreloader);

		TempPreloader.getTempList(this.tempPreloader);
		TempPreloader.resetState(this.tempPreloader);
		if (TempPreloader.getHandler(this.tempPreloader) != null) {
			TempPreloader.getHandler(this.tempPreloader).removeMessages(5);
		}
		if (TempPreloader.getListener(this.tempPreloader) != null
				&& (!this.tempPreloader.failureNotified)) {

			this.tempPreloader.failureNotified = true;
			// The message is replaced with the 3203 text before onLoad is called, and a null error
			// is passed on as it is.
			if (error != null) {
				error.setMessage("errorCode: 3203 errorMessage: tpl temp resource download failed");
			}

			LoadListener listener = TempPreloader
					.getListener(this.tempPreloader);
			TempPreloader.getTempList(this.tempPreloader);
			listener.onLoad(error);
		}
	}

	@Override
	public final void onDownloadSuccess(String path1, String path2,
			String path3) {
		this.tempPreloader.tplDownloaded = true;

		if (this.tempPreloader.resourcesLoaded
				&& !this.tempPreloader.runScheduled
				&& TempPreloader.getHandler(this.tempPreloader) != null) {
			synchronized (this.tempPreloader
					.scheduleLock) {
				if (this.tempPreloader
						.runScheduled) {
					return;
				}

				this.tempPreloader
						.runScheduled = true;
			}
			TempPreloader.getHandler(this.tempPreloader).post(
					new TplDownloadRunnable(this, path3, path1, path2));
			return;
		}

		boolean resourcesLoaded = this.tempPreloader
				.resourcesLoaded;
		boolean runScheduled = this.tempPreloader
				.runScheduled;
	}
}
