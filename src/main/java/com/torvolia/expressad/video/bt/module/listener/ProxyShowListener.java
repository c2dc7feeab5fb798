/*
 * Wraps another ShowListener and passes playback events on to it. Before any event arrives, the
 * constructor reads two settings sources and uses them to mark reward-space and reward-mode flags
 * on the given AdUnitInfo. Three per-instance flags keep repeated events from reaching the wrapped
 * listener twice, and the reward flag also cuts off progress events.
 */
package com.torvolia.expressad.video.bt.module.listener;

import android.content.Context;
import android.text.TextUtils;

import com.torvolia.expressad.foundation.appinfo.AppContextHolder;
import com.torvolia.expressad.foundation.settings.AdUnitInfo;
import com.torvolia.expressad.rewardcache.SettingsCache;
import com.torvolia.expressad.rewardcache.SettingsData;
import com.torvolia.expressad.videocommon.reward.Reward;
import com.torvolia.expressad.videocommon.setting.RewardUnitSetting;
import com.torvolia.expressad.videocommon.setting.SettingManager;
import com.torvolia.expressad.videocommon.setting.Settings;

/**
 * 播放监听器的代理类，会代理所有的基础回调
 * onShow, onError and onReward are forwarded at most once
 */
public final class ProxyShowListener extends DefaultShowListener {
	private static final String TAG2 = "ProxyShowRewardListener";

	private ShowListener listener;
	private RewardUnitSetting rewardUnit;
	private Context context;
	private boolean isH5;
	private String requestId;
	private String placementId;

	/**
	 * Like errorCalled and rewardCalled, this flag is never reset, so one instance serves a single
	 * show.
	 */
	private boolean showCalled = false;

	private boolean errorCalled = false;

	/**
	 * Besides deduplicating onReward, this flag stops onProgress from being forwarded once a
	 * reward has been reported.
	 */
	private boolean rewardCalled = false;

	public ProxyShowListener(Context context, boolean isH5, RewardUnitSetting rewardUnit, AdUnitInfo adUnitInfo, ShowListener listener, String placementId, String requestId) {
		this.listener = listener;
		this.rewardUnit = rewardUnit;
		this.requestId = requestId;
		this.placementId = placementId;
		this.isH5 = isH5;
		this.context = context;
		// Any exception in these steps is caught and ignored. If it happens after
		// setRewardSpaceFlag(1), the ad info is left partly updated.
		try {
			long playRewardSpace  = 0;
			// The play reward space is read only when an app key is set; otherwise it stays 0.
			if (!TextUtils.isEmpty(AppContextHolder.getInstance().getAppKey())){
				SettingsData contextSettings = SettingsCache.getInstance().getCurrentSettings();
				if (contextSettings == null) {
					// Falls back to freshly built defaults when no current settings are cached.
					contextSettings = SettingsCache.getInstance().buildDefaultSettings();
				}

				if (contextSettings != null) {
					// Scaled by 1000, so 30 becomes 30000; the 1000L literal makes the product a
					// long.
					playRewardSpace = contextSettings.getPlayRewardSpace() * 1000L;
				}
			}

			// Stays 0 when no default settings exist and, unlike the play value, is not scaled.
			Settings defaultSettings = SettingManager.getInstance().getDefaultSettings();
			long defaultRewardSpace  = 0;
			if (defaultSettings != null ){
				defaultRewardSpace = defaultSettings.getDefaultRewardSpace();
			}

			if (adUnitInfo != null) {
				// When the check passes, the space flag becomes 1 and the mode flag mirrors the
				// unit's mode; when it fails, both flags become 0.
				if (adUnitInfo.checkRewardSpace(defaultRewardSpace, playRewardSpace)) {
					adUnitInfo.setRewardSpaceFlag(1);
					// Only a reward mode of exactly 1 gives mode flag 1; mode 2 or 0, for example,
					// gives 0. A null rewardUnit throws here and is swallowed by the catch.
					if ( rewardUnit.getRewardMode() == 1){
						adUnitInfo.setRewardModeFlag(1);
					} else {
						adUnitInfo.setRewardModeFlag(0);
					}
				} else {
					adUnitInfo.setRewardSpaceFlag(0);
					adUnitInfo.setRewardModeFlag(0);
				}

			}
		}catch(Exception e){

		}
	}

	/**
	 * Runs the same flag computation as the constructor, but for any unit and ad info, without
	 * needing an instance.
	 */
	private static void checkReward(RewardUnitSetting rewardUnit, AdUnitInfo adUnitInfo) {
		try {
			long playRewardSpace  = 0;
			if (!TextUtils.isEmpty(AppContextHolder.getInstance().getAppKey())){
				SettingsData contextSettings = SettingsCache.getInstance().getCurrentSettings();
				if (contextSettings == null) {
					contextSettings = SettingsCache.getInstance().buildDefaultSettings();
				}

				if (contextSettings != null) {
					playRewardSpace = contextSettings.getPlayRewardSpace() * 1000L;
				}
			}

			Settings defaultSettings = SettingManager.getInstance().getDefaultSettings();
			long defaultRewardSpace  = 0;
			if (defaultSettings != null ){
				defaultRewardSpace = defaultSettings.getDefaultRewardSpace();
			}

			if (adUnitInfo != null) {
				if (adUnitInfo.checkRewardSpace(defaultRewardSpace, playRewardSpace)) {
					adUnitInfo.setRewardSpaceFlag(1);
					if ( rewardUnit.getRewardMode() == 1){
						adUnitInfo.setRewardModeFlag(1);
					} else {
						adUnitInfo.setRewardModeFlag(0);
					}
				} else {
					adUnitInfo.setRewardSpaceFlag(0);
					adUnitInfo.setRewardModeFlag(0);
				}
			}
		}catch(Exception e){

		}
	}

    @Override
    public void onStart() {
        // The base method is empty, so only the forwarding below has an effect.
        super.onStart();

        if (listener != null) {
            listener.onStart();
        }
    }

    @Override
    public void onFinish() {
        super.onFinish();
        
        if (listener != null) {
            listener.onFinish();
        }
    }

    @Override
    public void onShow() {
        super.onShow();
        
        // The flag is set before forwarding, so a re-entrant onShow from the wrapped listener is
        // not passed on a second time.
        if (listener != null && !showCalled) {
            showCalled = true;
            listener.onShow();
        }
    }

    @Override
    public void onCampaignError(AdUnitInfo adUnitInfo) {
        super.onCampaignError(adUnitInfo);
        
        // Campaign errors are forwarded every time, unlike onError, which is passed on only once.
        if (listener != null) {
            listener.onCampaignError(adUnitInfo);
        }
    }

    @Override
    public void onError(String error) {
        super.onError(error);
        
        if (listener != null && !errorCalled) {
            errorCalled = true;
            listener.onError(error);
        }
    }

    @Override
    public void onProgress(boolean complete, int code) {
        super.onProgress(complete, code);
        
        // Progress is forwarded only until a reward has been reported. After onReward reaches the
        // listener, later calls such as onProgress(true, 0) are dropped.
        if (listener != null && !rewardCalled) {
            listener.onProgress(complete, code);
        }
    }

    @Override
    public void onReward(boolean reward, Reward rewardInfo) {
        super.onReward(reward, rewardInfo);

        // If onReward(true, r1) arrives and then onReward(false, r2), only the first reaches the
        // listener.
        if (listener != null && !rewardCalled) {
            rewardCalled = true;
            listener.onReward(reward, rewardInfo);
        }
    }


}
