/*
 * Native ad backed by a VideoAdController: each lifecycle override runs the NativeAdBase behaviour
 * first, then forwards to the controller when it is not null. The controller is initialised in the
 * constructor, creates the media view on request, and receives size, listener, scene type and
 * pause state. It is played, counted down and released alongside the base ad.
 */
package com.torvolia.basead.nativead.media;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.torvolia.basead.listener.AdEventListener;
import com.torvolia.basead.nativead.video.VideoAdController;
import com.torvolia.basead.ui.BaseMediaTUView;
import com.torvolia.core.common.bidding.AdOfferInfo;
import com.torvolia.core.common.bidding.CacheConfig;

import java.util.List;

public final class VideoNativeAd extends NativeAdBase {

    /**
     * When this is null, the methods that check it act only on the base ad.
     */
    VideoAdController nativeAd;

    public VideoNativeAd(Context context, AdOfferInfo adInfo, CacheConfig placement, VideoAdController videoAd, boolean isTPMediaView) {
        super(context, adInfo, placement, isTPMediaView);
        nativeAd = videoAd;
        if (nativeAd != null) {
            nativeAd.init();
            // adType comes from the controller after init; with no controller it keeps whatever
            // the base constructor set.
            adType = nativeAd.getAdType();
        }
    }

    @Override
    public ViewGroup getContainer() {
        return null;
    }

    @Override
    public View getAdView() {
        return nativeAd.getView();
    }

    @Override
    public View createMediaView(Context context, boolean isReCreate, BaseMediaTUView.MediaListener listener) {
        if (nativeAd != null) {
            // A recreation is passed to the controller as 1 and a first creation as 0; the
            // controller's own view is returned, or null without a controller.
            nativeAd.createView(isReCreate ? 1 : 0);
            return nativeAd.getView();
        }
        return null;
    }

    @Override
    public void setSize(int width, int height) {
        super.setSize(width, height);
        // without a height, fall back to a 4:3 ratio
        if (viewHeight <= 0) {
            viewHeight = (int) (viewWidth * 3.0f / 4);
        }
        if (nativeAd != null) {
            nativeAd.setSize(viewWidth, viewHeight);
        }
    }

    @Override
    public void registerViews(View container, List<View> clickView, List<View> creativeView, FrameLayout.LayoutParams layoutParams, View closeView) {

    }

    @Override
    public void setAdListener(AdEventListener listener) {
        super.setAdListener(listener);
        if (nativeAd != null) {
            nativeAd.setAdListener(listener);
        }
    }

    @Override
    public void setClickUrl(String trackerUrl) {
        super.setClickUrl(trackerUrl);
        if (nativeAd != null) {
            // sceneId "1", "2" and "3" map to scene types 3, 1 and 2; any other non-empty value
            // leaves the scene type unchanged, while a null or empty sceneId uses 3.
            if (!TextUtils.isEmpty(sceneId)) {
                switch (sceneId) {
                    case "1":
                        nativeAd.setSceneType(3);
                        break;
                    case "2":
                        nativeAd.setSceneType(1);
                        break;
                    case "3":
                        nativeAd.setSceneType(2);
                        break;
                    default:
                        break;
                }
            } else {
                nativeAd.setSceneType(3);
            }
        }
    }

    @Override
    public void setPaused(boolean paused) {
        super.setPaused(paused);
        if (nativeAd != null) {
            // Paused is sent to the controller as 1, resumed as 2.
            nativeAd.setPauseState(paused ? 1 : 2);
        }
    }

    @Override
    public boolean hasEndCard() {
        return true;
    }

    @Override
    public void play() {
        super.play();
        // Any Throwable from the controller's play is printed and swallowed, so the base play
        // already done stands and callers see no exception.
        try {
            if (nativeAd != null) {
                nativeAd.play();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void release() {
        super.release();
        if (nativeAd != null) {
            nativeAd.release();
        }
    }

    @Override
    public void startCountdown() {
        super.startCountdown();
        if (nativeAd != null) {
            nativeAd.startCountdown();
        }
    }

}
