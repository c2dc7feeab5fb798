/*
 * PreloadListener posts this runnable in preload mode once resources are ready and the template
 * has already downloaded. It starts TempResourceLoader's template load for the listener unit's
 * template URL, passing the preloader's settings, the cached path for that URL and the value of
 * TempPreloader.getTplUnitId. TplPreloadFinishCallback receives the outcome.
 */
package com.torvolia.expressad.reward.loader;

import com.torvolia.expressad.videocommon.cache2.CacheUrlManager;

import java.util.concurrent.CopyOnWriteArrayList;

final class TplPreloadRunnable implements Runnable {
	private String thirdPath;
	private String secondPath;
	final PreloadListener listener;
	private CopyOnWriteArrayList list;

	public TplPreloadRunnable(PreloadListener listener, String path3,
			String path2, CopyOnWriteArrayList list) {
		this.listener = listener;
		this.thirdPath = path3;
		this.secondPath = path2;
		this.list = list;
	}

	@Override
	public final void run() {
		this.listener.unit.getId();
		// Where TplDownloadRunnable passes its own first path, this run passes
		// TempPreloader.getTplUnitId, and secondPath appears twice.
		TempResourceLoader.Holder.getInstance().loadTemplate(
				TempPreloader.isTemp(this.listener.tempPreloader),
				TempPreloader.getHandler(this.listener.tempPreloader),
				TempPreloader.isOffline(this.listener.tempPreloader),
				TempPreloader.resetState(this.listener.tempPreloader),
				this.thirdPath,
				TempPreloader.getTplUnitId(this.listener.tempPreloader), this.secondPath,
				this.listener.unit.getTemplateUrl(),
				TempPreloader.getRetryCount(this.listener.tempPreloader),
				this.listener.unit,
				TempPreloader.getResourceList(this.listener.tempPreloader),
				CacheUrlManager.getInstance().getCachedPath(
						this.listener.unit.getTemplateUrl()),
				this.secondPath, TempPreloader.getTimeout(this.listener.tempPreloader),
				new TplPreloadFinishCallback(this));
	}

}
