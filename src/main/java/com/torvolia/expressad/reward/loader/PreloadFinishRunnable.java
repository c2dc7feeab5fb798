/*
 * PreloadListener posts this runnable for each unit whose video template URL is non-empty and
 * lacks "cmpt=1". It starts TempResourceLoader's resource load for that URL, passing the
 * preloader's settings, CacheUrlManager's cached path for the URL and the three paths from
 * onResourcesReady. A PreloadFinishCallback receives the outcome.
 */
package com.torvolia.expressad.reward.loader;

import com.torvolia.expressad.foundation.settings.AdUnitInfo;
import com.torvolia.expressad.videocommon.cache2.CacheUrlManager;

import java.util.concurrent.CopyOnWriteArrayList;

final class PreloadFinishRunnable implements Runnable {
	private String firstPath;
	private String secondPath;
	private String thirdPath;
	final PreloadListener listener;
	private AdUnitInfo unit;
	private CopyOnWriteArrayList list;

	public PreloadFinishRunnable(PreloadListener listener, AdUnitInfo unit,
			String path1, String path2, String path3,
			CopyOnWriteArrayList list) {
		this.listener = listener;
		this.unit = unit;
		this.firstPath = path1;
		this.secondPath = path2;
		this.thirdPath = path3;
		this.list = list;
	}

	@Override
	public final void run() {
		this.unit.getId();
		// The unit given to the constructor supplies the template URL, while the listener's own
		// unit is passed as the ad unit argument, so the two can be different objects.
		TempResourceLoader.Holder.getInstance().loadResources(
				TempPreloader.isTemp(this.listener.tempPreloader),
				TempPreloader.getHandler(this.listener.tempPreloader),
				TempPreloader.isOffline(this.listener.tempPreloader),
				TempPreloader.resetState(this.listener.tempPreloader), null,
				this.unit.getVideoTemplate().getUrl(),
				TempPreloader.getRetryCount(this.listener.tempPreloader),
				this.listener.unit,
				TempPreloader.getResourceList(this.listener.tempPreloader),
				CacheUrlManager.getInstance()
						.getCachedPath(this.unit.getVideoTemplate().getUrl()),
				this.firstPath, this.secondPath, this.thirdPath,
				TempPreloader.getTimeout(this.listener.tempPreloader),
				new PreloadFinishCallback(this));
	}
}
