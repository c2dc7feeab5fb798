/*
 * Bridges VideoListener close events to a RewardVideoListener. The constructor is private, so only
 * code inside this class can create an instance.
 */
package com.torvolia.expressad.video.bt.module.listener;

import com.torvolia.expressad.foundation.settings.AdUnitInfo;
import com.torvolia.expressad.videocommon.listener.VideoListener;

/**
 * Adapts a RewardVideoListener to VideoListener; only onClose is forwarded, as onRewardResult, and every other
 * event is dropped.
 */
public final class RewardVideoListenerWrapper implements VideoListener {
	/**
	 * May be null; onClose checks it before use, and no method here replaces it after
	 * construction.
	 */
	private RewardVideoListener listener;

	private RewardVideoListenerWrapper(RewardVideoListener rewardVideoListener) {
		this.listener = rewardVideoListener;
	}

	/**
	 * Passes rewarded, info and amount on unchanged. With a null listener the call does nothing.
	 */
	public final void onClose(boolean rewarded, String info, float amount) {
		if (this.listener != null) {
			this.listener.onRewardResult(rewarded, info, amount);
		}
	}

	/**
	 * This and every method below has an empty body, so none of these events reaches the wrapped
	 * listener.
	 */
	public final void onVideoStart() {
	}

	public final void onVideoComplete() {
	}

	public final void onEndCardShow() {
	}

	public final void onAdLoaded() {
	}

	public final void onLoadFailed(String message) {
	}

	public final void onAdShown() {
	}

	public final void onAdClosed() {
	}

	public final void onCampaignReady(AdUnitInfo info) {
	}

	public final void onAdError(String error) {
	}
}
