/*
 * Adds the target's ad units to the preloader's cache through TempPreloader.addToCache when run,
 * and does nothing if the target is null or holds no units.
 */
package com.torvolia.expressad.reward.loader;

import com.torvolia.expressad.foundation.settings.ImageViewTarget;

final class CacheAddRunnable implements Runnable {
	final TempPreloader tempPreloader;
	private ImageViewTarget target;

	public CacheAddRunnable(TempPreloader tempPreloader,
			ImageViewTarget target) {
		this.tempPreloader = tempPreloader;
		this.target = target;
	}

	@Override
	public final void run() {
		if (this.target != null
				&& this.target.adUnits != null
				&& this.target.adUnits
						.size() > 0) {
			TempPreloader.addToCache(this.tempPreloader,
					this.target.adUnits);
		}
	}
}
