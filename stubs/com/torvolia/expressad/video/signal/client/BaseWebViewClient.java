package com.torvolia.expressad.video.signal.client;

import com.torvolia.expressad.foundation.settings.AdUnitInfo;
import com.torvolia.expressad.videocommon.config.UnitConfig;

import java.util.List;

/** Stand-in (closed ad SDK): the JS-side object a reward WebView carries: its campaigns and load settings. */
public class BaseWebViewClient {
    private final Object owner;
    private final AdUnitInfo campaign;
    private final List<?> campaigns;
    private UnitConfig config;
    private String extra;
    private String unitId;
    private boolean flag;
    private int mode;

    public BaseWebViewClient(Object owner, AdUnitInfo campaign) {
        this(owner, campaign, null);
    }

    public BaseWebViewClient(Object owner, AdUnitInfo campaign, List<?> campaigns) {
        this.owner = owner;
        this.campaign = campaign;
        this.campaigns = campaigns;
    }

    public void setConfig(UnitConfig config) { this.config = config; }
    public void setExtra(String extra) { this.extra = extra; }
    public void setUnitId(String unitId) { this.unitId = unitId; }
    public void setFlag(boolean flag) { this.flag = flag; }
    public void setMode(int mode) { this.mode = mode; }
}
