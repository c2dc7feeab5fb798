package com.torvolia.expressad.splash.js;

import android.content.Context;

import com.torvolia.expressad.foundation.settings.AdUnitInfo;

import java.util.ArrayList;
import java.util.List;

/** Stand-in (closed ad SDK): the values the splash page reads over its JS bridge. */
public class SplashJSBridgeImpl {
    private final Context context;
    private final String unitId;
    private final String sessionId;
    private List<AdUnitInfo> campaigns = new ArrayList<>();
    private int allowSkip;
    private int countdownS;

    public SplashJSBridgeImpl(Context context, String unitId, String sessionId) {
        this.context = context;
        this.unitId = unitId;
        this.sessionId = sessionId;
    }

    public void setCampaignList(ArrayList<AdUnitInfo> campaigns) { this.campaigns = campaigns; }
    public List<AdUnitInfo> getCampaignList() { return campaigns; }
    public void setAllowSkip(int allowSkip) { this.allowSkip = allowSkip; }
    public int getAllowSkip() { return allowSkip; }
    public void setCountdownS(int countdownS) { this.countdownS = countdownS; }
    public int getCountdownS() { return countdownS; }
}
