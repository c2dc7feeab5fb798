/*
 * TplDownloadListener posts this runnable when the template has downloaded and resources are
 * already loaded. It starts TempResourceLoader's template load for the listener unit's template
 * URL, passing the preloader's settings, CacheUrlManager's cached path for that URL and the
 * downloaded paths. A TplDownloadFinishCallback receives the outcome.
 */
package com.torvolia.expressad.reward.loader;

import com.torvolia.expressad.videocommon.cache2.CacheUrlManager;

final class TplDownloadRunnable implements Runnable {
	private String thirdPath;
	private String firstPath;
	private String secondPath;
	final TplDownloadListener listener;

	public TplDownloadRunnable(TplDownloadListener listener, String path3,
			String path1, String path2) {
		this.listener = listener;
		this.thirdPath = path3;
		this.firstPath = path1;
		this.secondPath = path2;
	}

	@Override
	public final void run() {
		listener.unit.getId();
		// secondPath is passed twice: once among the three paths and again after the cached path.
		TempResourceLoader.Holder.getInstance()
				.loadTemplate(
						TempPreloader.isTemp(
								listener.tempPreloader),
						TempPreloader.getHandler(
								listener.tempPreloader),
						TempPreloader.isOffline(
								listener.tempPreloader),
						TempPreloader.resetState(
								listener.tempPreloader),
						thirdPath,
						firstPath,
						secondPath,
						listener.unit
								.getTemplateUrl(),
						TempPreloader.getRetryCount(
								listener.tempPreloader),
						listener.unit,
						TempPreloader.getResourceList(
								listener.tempPreloader),
						CacheUrlManager.getInstance()
								.getCachedPath(listener.unit
										.getTemplateUrl()),
						secondPath,
						TempPreloader.getTimeout(
								listener.tempPreloader),
						new TplDownloadFinishCallback(this));
	}
}
