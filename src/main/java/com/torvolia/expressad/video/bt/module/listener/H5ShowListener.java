/*
 * Adapts ShowListener events onto an H5ShowCallback, adding the unitId fixed at construction to
 * each call. onProgress is not overridden, so progress events fall through to the empty base
 * method and never reach the callback.
 */
package com.torvolia.expressad.video.bt.module.listener;

import com.torvolia.expressad.foundation.settings.AdUnitInfo;
import com.torvolia.expressad.video.bt.module.callback.H5ShowCallback;
import com.torvolia.expressad.videocommon.reward.Reward;

public final class H5ShowListener extends DefaultShowListener {
	private static final String TAG = "H5ShowRewardListener";

	private H5ShowCallback callback;

	private String unitId;

	/**
	 * The callback may be null; every override checks it, so a null callback turns the listener
	 * into a no-op.
	 */
	public H5ShowListener(H5ShowCallback callback, String unitId) {
		this.callback = callback;
		this.unitId = unitId;
	}

	public final void onStart() {
		if (this.callback != null) {
			this.callback.onStart(unitId);
		}
	}

	public final void onFinish() {
		if (callback != null) {
			callback.onFinish(unitId);
		}
		
	}

	public final void onShow() {
		if (callback != null) {
			callback.onShow(unitId);
		}
		
	}

	public final void onCampaignError(AdUnitInfo info) {
		if (callback != null) {
			callback.onCampaignError(unitId, info);
		}
		
	}

	public final void onError(String err) {
		if (callback != null) {
			callback.onError(unitId, err);
		}
		
	}

	public final void onReward(boolean reward, Reward rewardInfo) {
		if (callback != null) {
			callback.onReward(unitId, reward, rewardInfo);
		}
		
	}
}
