/*
 * Adapts an OfferInfo to the AdInfo interface for native ads, and subclasses supply the actual
 * view through getAdView. Most getters read straight from the offer and fall back to empty strings
 * or zeros when it is null. Setters store size, listeners and trackers in fields that subclasses
 * read later. The play, release and startCountdown hooks route into the empty dismiss, resetState
 * and destroy methods, which subclasses may override. getAdViewInfo takes a snapshot of the
 * subclass's view geometry for tracking.
 */
package com.torvolia.basead.nativead.media;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.torvolia.basead.helper.OfferTypeHelper;
import com.torvolia.basead.render.AdInfo;
import com.torvolia.basead.tracking.AdViewInfo;
import com.torvolia.core.common.bidding.CacheConfig;
import com.torvolia.core.common.bidding.OfferClickInfo;
import com.torvolia.core.common.bidding.OfferInfo;
import com.torvolia.core.common.support.view.ViewHelper;

import org.json.JSONArray;

public abstract class NativeAdBase implements AdInfo {
    protected com.torvolia.basead.ui.VideoPlayer.Listener displayListener;
    protected com.torvolia.basead.listener.AdEventListener adListener;
    protected Context context;

    private final String tag = "o";
    protected int viewWidth;
    protected int viewHeight;
    protected boolean autoPlay;
    /**
     * Starts at 1, and the constructor overwrites it with 1 or 2; getPlayCount exposes this value.
     */
    protected int adType = 1;

    CacheConfig placement;
    /**
     * Set by setTrackers; NativeMediaAd draws a random positive entry from it as a click-area
     * size.
     */
    JSONArray weights;
    /**
     * Zero means unset: getAdViewInfo copies it only when it is positive.
     */
    protected long startTime;
    boolean muted;
    OfferInfo adInfo;

    String sceneId;

    public NativeAdBase(Context context, OfferInfo adInfo, CacheConfig placement, boolean autoPlay) {
        // Keeps the application context rather than the caller's context, so this object holds no
        // reference to an Activity.
        this.context = context.getApplicationContext();
        this.adInfo = adInfo;
        this.placement = placement;
        this.autoPlay = autoPlay;
        // 1 when OfferTypeHelper reports the offer and placement as the default type, otherwise 2.
        adType = OfferTypeHelper.isDefaultType(adInfo, placement) ? 1 : 2;
    }

    @Override
    public final String getAdType() {
        // Same pattern in every delegating getter: with no offer, callers get "" or 0 instead of a
        // NullPointerException.
        return adInfo != null ? adInfo.getAdType() : "";
    }

    @Override
    public long getExpireTime() {
        return 0L;
    }

    @Override
    public final String getTitle() {
        return adInfo != null ? adInfo.getTitle() : "";
    }

    @Override
    public final String getSummary() {
        return adInfo != null ? adInfo.getSummary() : "";
    }

    @Override
    public final String getAdvertiser() {
        return adInfo != null ? adInfo.getAdvertiser() : "";
    }

    @Override
    public final String getAppName() {
        return adInfo != null ? adInfo.getAppName() : "";
    }

    @Override
    public final String getIconUrl() {
        return adInfo != null ? adInfo.getIconUrl() : "";
    }

    @Override
    public final String getImageUrl() {
        return adInfo != null ? adInfo.getImageUrl() : "";
    }

    @Override
    public final String getDeeplink() {
        return adInfo != null ? adInfo.getDeeplink() : "";
    }

    @Override
    public final String getCallToAction() {
        return adInfo != null ? adInfo.getCallToAction() : "";
    }

    @Override
    public final String getButtonText() {
        return adInfo != null ? adInfo.getButtonText() : "";
    }

    @Override
    public final int getPlayCount() {
        return adType;
    }

    @Override
    public final String getPlacementId() {
        return adInfo != null ? adInfo.getPlacementId() : "";
    }

    @Override
    public final String getRequestId() {
        return adInfo != null ? adInfo.getRequestId() : "";
    }

    @Override
    public final boolean isSkippable() {
        // True when an offer exists and at least one of six fields is non-empty; for example only
        // a deeplink set gives true, and all six empty gives false.
        return adInfo != null && (!TextUtils.isEmpty(adInfo.getPlacementId()) || !TextUtils.isEmpty(adInfo.getCallToAction()) || !TextUtils.isEmpty(adInfo.getRequestId()) || !TextUtils.isEmpty(adInfo.getImageUrl()) || !TextUtils.isEmpty(adInfo.getAppName()) || !TextUtils.isEmpty(adInfo.getDeeplink()));
    }

    @Override
    public final int getImageWidth() {
        return adInfo != null ? adInfo.getImageWidth() : 0;
    }

    @Override
    public final int getImageHeight() {
        return adInfo != null ? adInfo.getImageHeight() : 0;
    }

    @Override
    public final int getVideoWidth() {
        return adInfo != null ? adInfo.getVideoWidth() : 0;
    }

    @Override
    public final int getVideoHeight() {
        return adInfo != null ? adInfo.getVideoHeight() : 0;
    }

    @Override
    public final long getVideoLength() {
        return adInfo != null ? adInfo.getVideoLength() : 0;
    }

    @Override
    public final int getProgress() {
        // Progress is read from the offer only when autoPlay is false; auto-playing ads always
        // report 0.
        return !autoPlay && adInfo != null ? adInfo.getProgress() : 0;
    }

    @Override
    public final int getCountdown() {
        return adInfo != null ? adInfo.getCountdown() : 0;
    }

    @Override
    public final OfferClickInfo getTrackingInfo() {
        // Returns the offer object itself, since OfferInfo is usable as OfferClickInfo; this is
        // null when there is no offer.
        return adInfo;
    }

    public abstract View getAdView();

    @Override
    public View getEndCardView() {
        return null;
    }

    @Override
    public void setSize(int width, int height) {
        viewWidth = width;
        viewHeight = height;
    }

    @Override
    public void setAdListener(com.torvolia.basead.listener.AdEventListener adListener) {
        this.adListener = adListener;
    }

    @Override
    public final void setVideoListener(com.torvolia.basead.ui.VideoPlayer.Listener listener) {
        displayListener = listener;
    }

    @Override
    public void setClickUrl(String clickUrl) {
        // The URL is kept in sceneId.
        sceneId = clickUrl;
    }

    @Override
    public final void setTrackers(JSONArray trackers) {
        weights = trackers;
    }

    @Override
    public void setPaused(boolean paused) {
        // Stored in muted, which NativeMediaAd.trackImpression reads to push a volume change to
        // MRAID views.
        muted = paused;
    }

    @Override
    public void setMuted(boolean flag){
       
    }
    @Override
    public void startCountdown() {
        // Delegates to dismiss, which is empty here, so the behaviour depends on a subclass
        // override.
        dismiss();
    }

    @Override
    public final boolean canRender(boolean forVideo, boolean forImage) {
        // Unlike the getters, this dereferences adInfo without a null check; it needs both the
        // type code 67 and the offer's own canRender check.
        return (adInfo.getTypeCode() == 67) && adInfo.canRender(forVideo, forImage);
    }

    @Override
    public void dismiss(){

    }

    @Override
    public void resetState(){

    }

    @Override
    public void play() {
        // Resets state first, then drops the ad listener so no later events reach it.
        resetState();
        adListener = null;
    }

    @Override
    public void release(){
        // Delegates to destroy, which is empty here.
        destroy();
    }

    @Override
    public boolean hasEndCard(){
        // Mirrors autoPlay; NativeMediaAd.createMediaView returns null when this is false.
        return autoPlay;
    }

    @Override
    public void destroy(){

    }

    public final AdViewInfo getAdViewInfo() {
        // Built before the view check, so callers always get an object, carrying only the
        // placement when there is no view.
        AdViewInfo viewInfo = new AdViewInfo(placement, "");
        View view =getAdView();
        if (view != null) {
            viewInfo.width = view.getWidth();
            viewInfo.height = view.getHeight();
            // If getLocationOnScreen throws, the error is swallowed and x and y keep their
            // defaults.
            try {
                int[] pos = new int[2];
                view.getLocationOnScreen(pos);
                viewInfo.x = pos[0];
                viewInfo.y = pos[1];
            } catch (Throwable e) {
                //ignore
            }
            viewInfo.viewStatus = ViewHelper.INSTANCE.getViewStatus(view);
            long currentTimeMillis = startTime;
            if (currentTimeMillis > 0) {
                viewInfo.startTime = currentTimeMillis;
            }
        }
        return viewInfo;
    }
}
