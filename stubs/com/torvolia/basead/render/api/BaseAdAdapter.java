package com.torvolia.basead.render.api;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.torvolia.basead.event.AdListener;

import java.util.Map;

/** Stand-in (closed ad SDK): what the SDK asks of an ad adapter. */
public abstract class BaseAdAdapter {
    public abstract void setListener(AdListener listener);
    public abstract void bindAdListener();
    public abstract void bindBannerListener();
    public abstract void setOrientation(int orientation);
    public abstract boolean showRewardVideo(Activity activity, Map<String, Object> params, String unitId, String id);
    public abstract boolean showVideo(Activity activity, Map<String, Object> params, String unitId, String id);
    public abstract boolean showSplash(ViewGroup container, Map<String, Object> params);
    public abstract boolean isReady();
    public abstract int getStatus();
    public abstract void setStatus(int status);
    public abstract void setSkipTime(int skipTime);
    public abstract void setSize(int width, int height);
    public abstract View getAdView();
    public abstract View getTemplateView();
    public abstract void onPause();
    public abstract void onResume();
    public abstract void destroy();
}
