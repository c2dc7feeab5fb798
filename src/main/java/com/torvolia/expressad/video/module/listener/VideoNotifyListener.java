/*
 * Adds extra notifications to BaseCampaignListener's event handling, and they run only while the
 * inherited notifyListener flag is set. For campaigns of ad type 5, the string form of each
 * payload is first passed to notifyEventData. The event number then picks a resume, leave or
 * stop-and-leave notification.
 */
package com.torvolia.expressad.video.module.listener;

import com.torvolia.expressad.foundation.settings.AdUnitInfo;
import com.torvolia.expressad.video.module.event.VideoEventListener;
import com.torvolia.expressad.videocommon.cache2.DownloadTask;
import com.torvolia.expressad.videocommon.reward.Reward;
import com.torvolia.expressad.videocommon.setting.UnitSetting;

public class VideoNotifyListener extends BaseCampaignListener {

	public VideoNotifyListener(AdUnitInfo campaign, UnitSetting adInfo, Reward reward, String unitId, String rid, VideoEventListener listener, int reportEffectVersion, boolean isHybridSetting) {
		super(campaign, adInfo, reward, unitId, rid, listener, reportEffectVersion, isHybridSetting);
	}

	public VideoNotifyListener(AdUnitInfo campaign, DownloadTask downloadTask, Reward reward, String unitId, String rid, com.torvolia.expressad.video.module.handler.VideoEventListener listener, int reportEffectVersion, boolean isHybridSetting) {
		super(campaign, downloadTask, reward, unitId, rid, listener, reportEffectVersion, isHybridSetting);
	}
	
	@Override
	public void onEvent(int event, Object obj) {
		super.onEvent(event, obj);
		if(notifyListener){
			// A null payload makes toString throw, and the catch drops that or any other failure
			// so the switch below still runs.
			try {
				if(campaign!=null && campaign.getAdType()==5) {
					notifyEventData(obj.toString());
				}
			}catch (Exception e){

			}
			switch (event){
				case 122:
					notifyResume();
					break;
				case 111:
					notifyLeave(1);
					break;
				// Events 109 and 110 both stop and then leave, and differ only in the code 2 or 1
				// given to each call; event 111 leaves with code 1 without stopping.
				case 109:
					notifyStop(2);
					notifyLeave(2);
					break;
				case 110:
					notifyStop(1);
					notifyLeave(1);
					break;
			}

		}
		
	}
}
