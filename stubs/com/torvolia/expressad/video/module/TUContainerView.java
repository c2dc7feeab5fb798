package com.torvolia.expressad.video.module;

import android.content.Context;
import android.widget.FrameLayout;

import com.torvolia.expressad.foundation.settings.AdUnitInfo;

/**
 * Stand-in (closed ad SDK): the reward ad's container (end card, click view, mini card). The
 * closed views are not rebuilt; it keeps what it was asked to show as its state.
 */
public class TUContainerView extends FrameLayout {
    public int videoInteractiveType = -1;
    public int clickViewState = Integer.MIN_VALUE;
    public int endCardType = -1;
    public boolean endCardShowing;
    public boolean last;
    public boolean miniCardLoaded;
    public boolean rewardStatus;
    public boolean orderCampShowing;
    public boolean endCoverShowing;
    public AdUnitInfo campaign;

    public TUContainerView(Context context) {
        super(context);
    }

    public boolean endCardShowing() { return endCardShowing; }
    public int getVideoInteractiveType() { return videoInteractiveType; }
    public boolean isLast() { return last; }
    public boolean miniCardLoaded() { return miniCardLoaded; }
    public boolean showAlertWebView() { return false; }
    public void showVideoClickView(int state) { clickViewState = state; }
    public void showEndcard(int type) { endCardType = type; endCardShowing = true; }
    public void showVideoEndCover() { endCoverShowing = true; }
    public void showOrderCampView() { orderCampShowing = true; }
    public void setRewardStatus(boolean status) { rewardStatus = status; }
    public void setCampaign(AdUnitInfo campaign) { this.campaign = campaign; }
    public void resizeMiniCard(int width, int height, int radius) { }
}
