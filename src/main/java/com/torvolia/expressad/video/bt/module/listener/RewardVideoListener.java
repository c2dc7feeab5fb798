/*
 * Declares reward-video lifecycle events, including a final reward result that carries info text
 * and an amount.
 */
package com.torvolia.expressad.video.bt.module.listener;

public interface RewardVideoListener {
	void onLoadFinish();
	
	void onAdReady();
	
	void onShowStart();
	
	void onPlayComplete();
	
	void onAdClick();
	
	void onClose();
	
	void onVideoEnd();
	
	void onRewardResult(boolean rewarded, String info, float amount);
	
	void onShowEnd();
}
