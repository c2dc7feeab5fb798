/*
 * Implements RewardVideoListener with empty methods, so every event is ignored. Because the class
 * is final, no subclass can attach behaviour to these events.
 */
package com.torvolia.expressad.video.bt.module.listener;

public final class RewardVideoListenerAdapter implements RewardVideoListener {
	private static final String TAG = "RewardVideoListener";

	public final void onLoadFinish() {}

	public final void onAdReady() {}

	public final void onShowStart() {
		
	}

	public final void onPlayComplete() {
		
	}

	public final void onAdClick() {
		
	}

	public final void onClose() {
		
	}

	public final void onVideoEnd() {
	}

	public final void onRewardResult(boolean rewarded, String info, float amount) {
		
	}

	public final void onShowEnd() {
	}
}
