package com.torvolia.expressad.video.signal;

import android.app.Activity;
import android.content.Context;
import com.torvolia.expressad.foundation.settings.AdUnitInfo;
import com.torvolia.expressad.out.AdInfo;
import com.torvolia.expressad.videocommon.campaign.Campaign;

/** Stand-in (closed ad SDK): the JS layer's shared state and events of one ad. */
public interface JSCommon {
    void click(int i, String str);

    void handlerH5Exception(int i, String str);

    int getPageState();

    void setPageState(int i);

    void onJsMessage(String str);

    String getStateJson(int i);

    void dismiss();

    void onCallbackFinished();

    void destroy();

    String getConfigJson();

    void setOrientation(int i);

    int getVideoState();

    void setVideoState(int i);

    void onShow();

    int getOrientation();

    String getExtraData();

    int getErrorCode();

    void setDisplayMode(int i);

    void onEvent(int i, String str);

    void attachActivity(Activity activity);

    void attachContext(Context context);

    void setListener(Listener listener);

    void setCampaign(Campaign campaign);

    void setUnitId(String str);

    void setActive(boolean active);

    boolean isActive();

    int getEndCardState();

    void setEndCardState(int i);

    int getProgress();

    void setProgress(int i);

    void setErrorCode(int i);

    boolean isDismissed();

    int getCloseStatus();

    void setCloseStatus(int i);

    /** Ad events of the JS layer. */
    interface Listener extends com.torvolia.expressad.out.listener.AdListener {
        void onVideoComplete(AdInfo info);

        void onShowFail(AdInfo info, String str);

        boolean isHandled();

        void onPlay();

        void onEndCardShow(AdInfo info);

        void onStart();

        void onError(int i, String str);

        void onLoadFail(AdUnitInfo adUnitInfo, String str);

        void onLoadSuccess(AdUnitInfo adUnitInfo, boolean flag);

        void onAdShow(AdInfo info);

        void onAdClose(AdInfo info, String str);

        void onFinish();

        void onAdClick(AdInfo info);
    }
}
