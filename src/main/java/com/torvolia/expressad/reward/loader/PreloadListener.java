/*
 * Handles the resource-stage result from TempResourceLoader for one TempPreloader. On success it
 * sets resourcesLoaded and branches on preload. Without preload, each returned unit with a
 * loadable video template gets a PreloadFinishRunnable, and the rest are settled by checkReady on
 * the spot. With preload, a TplPreloadRunnable is posted only if the template download has already
 * finished. On failure it clears resourcesLoaded and posts a PreloadErrorRunnable.
 */
package com.torvolia.expressad.reward.loader;

import android.text.TextUtils;

import com.torvolia.expressad.foundation.errors.AdError;
import com.torvolia.expressad.foundation.error.AdErrorFactory;
import com.torvolia.expressad.foundation.settings.AdUnitInfo;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

final class PreloadListener implements TempResourceLoader.ResourceCallback {
	final TempPreloader tempPreloader;
	final boolean preload;
	final AdUnitInfo unit;
	final int count;

	public PreloadListener(TempPreloader tempPreloader,
			boolean preload, AdUnitInfo unit, int count) {
		this.tempPreloader = tempPreloader;
		this.preload = preload;
		this.unit = unit;
		this.count = count;
	}

	@Override
	public final void onResourcesReady(String path1, String path2,
			String path3,
			CopyOnWriteArrayList<AdUnitInfo> list) {
		list.size();
		// This flag is set before tplDownloaded is read below, and TplDownloadListener sets
		// tplDownloaded before reading this one, so whichever callback runs second finds both set.
		this.tempPreloader.resourcesLoaded = true;

		if (!this.preload) {
			TempPreloader tempPreloader = this.tempPreloader;
			Iterator<AdUnitInfo> iterator = list.iterator();
			while (iterator.hasNext()) {
				AdUnitInfo adUnitInfo = iterator.next();
				// A unit is settled without loading when it is null, lacks a video template, has
				// an empty URL or one containing "cmpt=1", or there is no handler to post to.
				if (adUnitInfo == null
						|| adUnitInfo.getVideoTemplate() == null
						|| TextUtils.isEmpty(adUnitInfo.getVideoTemplate().getUrl())
						|| adUnitInfo.getVideoTemplate().getUrl().contains("cmpt=1")
						|| TempPreloader.getHandler(tempPreloader) == null) {
					if (this.tempPreloader.checkReady(
							TempPreloader.getResourceList(this.tempPreloader), this.preload,
							this.count)) {
						list.get(0).getRequestId();
						String unitId = TempPreloader.getUnitId(this.tempPreloader);

						List<AdUnitInfo> tempList = TempPreloader
								.getTempUnits(this.tempPreloader);
						TempPreloader.resetState(this.tempPreloader);

						TempPreloader.cacheUnits(unitId, tempList);

						if (TempPreloader.getHandler(this.tempPreloader) != null) {
							TempPreloader.getHandler(this.tempPreloader).removeMessages(5);
						}

						// onShow is called only if successNotified was not already set, and the
						// flag is set before the call.
						if (TempPreloader.getListener(this.tempPreloader) == null
								|| this.tempPreloader.successNotified) {
							continue;
						}

						this.tempPreloader.successNotified = true;

						LoadListener listener = TempPreloader
								.getListener(this.tempPreloader);
						TempPreloader.getResourceList(this.tempPreloader);
						listener.onShow();
						continue;
					} else {
						list.get(0).getRequestId();
						TempPreloader.getTempList(this.tempPreloader);
						TempPreloader.resetState(this.tempPreloader);
						if (TempPreloader.getHandler(this.tempPreloader) != null) {
							TempPreloader.getHandler(this.tempPreloader).removeMessages(5);
						}
						if (TempPreloader.getListener(this.tempPreloader) == null
								|| this.tempPreloader.failureNotified) {
							continue;
						}

						this.tempPreloader.failureNotified = true;

						AdError notReadyError = AdErrorFactory.create(
								880015,
								"errorCode: 3503 errorMessage: have no temp but isReady false");
						LoadListener listener = TempPreloader
								.getListener(this.tempPreloader);
						TempPreloader.getResourceList(this.tempPreloader);
						listener.onLoad(notReadyError);
						continue;
					}
				}
				// Only loadable units reach this post, so the handler has already been checked as
				// non-null.
				TempPreloader.getHandler(tempPreloader).post(
						new PreloadFinishRunnable(this, adUnitInfo, path1,
								path2, path3, list));
			}
		} else {
			// runScheduled is checked again under scheduleLock because
			// TplDownloadListener.onDownloadSuccess tests and sets the same flag under the same
			// lock, which keeps the two from both posting a template run.
			if (this.tempPreloader.tplDownloaded
					&& !this.tempPreloader.runScheduled
					&& TempPreloader.getHandler(this.tempPreloader) != null) {
				synchronized (this.tempPreloader.scheduleLock) {
					if (this.tempPreloader.runScheduled) {
						return;
					}
					this.tempPreloader.runScheduled = true;
				}
				TempPreloader.getHandler(this.tempPreloader).post(
						new TplPreloadRunnable(this, path3, path2, list));
				return;
			}
			boolean tplDownloaded = this.tempPreloader.tplDownloaded;
			boolean runScheduled = this.tempPreloader.runScheduled;
		}
	}

	@Override
	public final void onResourcesFailed(
			CopyOnWriteArrayList<AdUnitInfo> list,
			AdError error) {
		this.tempPreloader.resourcesLoaded = false;

		if (list != null) {
			list.size();
		}

		// Without both a load listener and a handler, nothing is posted and the failure goes
		// unreported here.
		if (TempPreloader.getListener(this.tempPreloader) != null
				&& TempPreloader.getHandler(this.tempPreloader) != null) {

			TempPreloader.getHandler(this.tempPreloader).post(
					new PreloadErrorRunnable(this, list, error));
		}
	}
}
