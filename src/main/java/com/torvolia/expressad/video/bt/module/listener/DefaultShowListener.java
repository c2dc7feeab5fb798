/*
 * Gives ShowListener a base implementation whose callbacks do nothing visible, so subclasses such
 * as H5ShowListener and ProxyShowListener override only the events they care about.
 */
package com.torvolia.expressad.video.bt.module.listener;

import com.torvolia.expressad.foundation.settings.AdUnitInfo;
import com.torvolia.expressad.videocommon.reward.Reward;

import java.util.Objects;

public class DefaultShowListener implements ShowListener {
	private static final String TAG = "ShowRewardListener";

	/**
	 * Public, mutable and initially false; no method in this class writes them, so any change
	 * comes from code holding the instance.
	 */
	public boolean rewardGranted = false;
	/**
	 * Same rules as rewardGranted: starts false and is only changed by outside code.
	 */
	public boolean playFinished = false;

    @Override
    public void onStart() {

    }

    @Override
    public void onFinish() {

    }

    @Override
    public void onShow() {

    }

    @Override
    public void onCampaignError(AdUnitInfo adUnitInfo) {

    }

    @Override
    public void onError(String error) {
       
    }

    @Override
    public void onProgress(boolean complete, int code) {

    }

    @Override
    public void onReward(boolean reward, Reward rewardInfo) {
        Objects.toString(rewardInfo);
    }
}
