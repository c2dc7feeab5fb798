/*
 * Adapts a CustomNativeAd to the TUNativeMaterial interface by forwarding every getter to the
 * wrapped ad. When no ad is held, each getter returns a fixed fallback instead of throwing. Text
 * and URLs fall back to empty strings, the ad type to "0", and numbers, including the boxed star
 * rating, to zero. The two support flags become false, and views, bitmaps, lists, maps and other
 * objects become null. The media view lookup also checks the express flag and the ad's own express
 * state.
 */
package com.torvolia.nativead.internal;

import android.graphics.Bitmap;
import android.view.View;

import com.torvolia.core.api.ITUAdvertiserInfoOperate;
import com.torvolia.core.api.TUAdAppInfo;
import com.torvolia.core.api.TUCustomVideo;
import com.torvolia.core.api.TUShakeViewListener;
import com.torvolia.nativead.api.TUNativeMaterial;
import com.torvolia.nativead.unitgroup.api.CustomNativeAd;

import java.util.List;
import java.util.Map;

public final class NativeMaterialWrapper implements TUNativeMaterial {
    /**
     * This field is package-private and not final, so code in this package can replace or clear
     * the ad after construction. Every getter re-reads it on each call.
     */
    CustomNativeAd ad;
    /**
     * Set from the constructor's isAdNativeAsset argument and read only by getAdMediaView.
     */
    boolean expressFlag;

    public NativeMaterialWrapper(CustomNativeAd product, boolean isAdNativeAsset) {
        this.ad = product;
        this.expressFlag = isAdNativeAsset;
    }

    /**
     * Returns null rather than an empty object when there is no ad, so callers must check before
     * reading app info.
     */
    @Override
    public final TUAdAppInfo getAdAppInfo() {
        if (this.ad != null) {
            return this.ad.getAdAppInfo();
        }
        return null;
    }

    /**
     * The empty-string fallback lets callers test with isEmpty without a null check, but a null
     * returned by the delegate itself is passed through unchanged.
     */
    @Override
    public final String getAdChoiceIconUrl() {
        if (this.ad != null) {
            return this.ad.getAdChoiceIconUrl();
        }
        return "";
    }

    @Override
    public final String getAdFrom() {
        if (this.ad != null) {
            return this.ad.getAdFrom();
        }
        return "";
    }

    @Override
    public final View getAdIconView() {
        if (this.ad != null) {
            return this.ad.getAdIconView();
        }
        return null;
    }

    @Override
    public final Bitmap getAdLogo() {
        if (this.ad != null) {
            return this.ad.getAdLogo();
        }
        return null;
    }

    @Override
    public final View getAdLogoView() {
        if (this.ad != null) {
            return this.ad.getAdLogoView();
        }
        return null;
    }

    /**
     * Three cases give null: the express flag is set, the ad reports itself as native express, or
     * there is no ad. Only a non-express ad with the flag clear reaches the delegate, which gets
     * the varargs array as passed. Example: with the flag false and isNativeExpress() true, the
     * result is null and getAdMediaView is never called on the ad.
     */
    @Override
    public final View getAdMediaView(Object... args) {
        if (this.expressFlag) {
            return null;
        }
        if (this.ad != null && this.ad.isNativeExpress()) {
            return null;
        }
        if (this.ad != null) {
            return this.ad.getAdMediaView(args);
        }
        return null;
    }

    /**
     * Unlike the other text getters, this one falls back to "0" rather than an empty string.
     */
    @Override
    public final String getAdType() {
        if (this.ad != null) {
            return this.ad.getAdType();
        }
        return "0";
    }

    @Override
    public final ITUAdvertiserInfoOperate getAdvertiserInfoOperate() {
        if (this.ad != null) {
            return this.ad.getAdvertiserInfoOperate();
        }
        return null;
    }

    @Override
    public final String getAdvertiserName() {
        if (this.ad != null) {
            return this.ad.getAdvertiserName();
        }
        return "";
    }

    /**
     * The count falls back to 0, which callers cannot tell apart from an ad that really reports
     * zero comments.
     */
    @Override
    public final int getAppCommentNum() {
        if (this.ad != null) {
            return this.ad.getAppCommentNum();
        }
        return 0;
    }

    @Override
    public final double getAppPrice() {
        if (this.ad != null) {
            return this.ad.getAppPrice();
        }
        return 0.0d;
    }

    @Override
    public final View getCallToActionButton() {
        if (this.ad != null) {
            return this.ad.getCallToActionButton();
        }
        return null;
    }

    @Override
    public final String getCallToActionText() {
        if (this.ad != null) {
            return this.ad.getCallToActionText();
        }
        return "";
    }

    @Override
    public final String getDescriptionText() {
        if (this.ad != null) {
            return this.ad.getDescriptionText();
        }
        return "";
    }

    @Override
    public final String getDomain() {
        if (this.ad != null) {
            return this.ad.getDomain();
        }
        return "";
    }

    @Override
    public final int getDownloadProgress() {
        if (this.ad != null) {
            return this.ad.getDownloadProgress();
        }
        return 0;
    }

    @Override
    public final int getDownloadStatus() {
        if (this.ad != null) {
            return this.ad.getDownloadStatus();
        }
        return 0;
    }

    @Override
    public final String getIconImageUrl() {
        if (this.ad != null) {
            return this.ad.getIconImageUrl();
        }
        return "";
    }

    /**
     * The list fallback is null rather than an empty list, so iterating the result needs a null
     * check.
     */
    @Override
    public final List<String> getImageUrlList() {
        if (this.ad != null) {
            return this.ad.getImageUrlList();
        }
        return null;
    }

    @Override
    public final int getMainImageHeight() {
        if (this.ad != null) {
            return this.ad.getMainImageHeight();
        }
        return 0;
    }

    @Override
    public final String getMainImageUrl() {
        if (this.ad != null) {
            return this.ad.getMainImageUrl();
        }
        return "";
    }

    @Override
    public final int getMainImageWidth() {
        if (this.ad != null) {
            return this.ad.getMainImageWidth();
        }
        return 0;
    }

    @Override
    public final int getNativeAdInteractionType() {
        if (this.ad != null) {
            return this.ad.getNativeAdInteractionType();
        }
        return 0;
    }

    @Override
    public final TUCustomVideo getNativeCustomVideo() {
        if (this.ad != null) {
            return this.ad.getNativeCustomVideo();
        }
        return null;
    }

    @Override
    public final int getNativeExpressHeight() {
        if (this.ad != null) {
            return this.ad.getNativeExpressHeight();
        }
        return 0;
    }

    @Override
    public final int getNativeExpressWidth() {
        if (this.ad != null) {
            return this.ad.getNativeExpressWidth();
        }
        return 0;
    }

    @Override
    public final int getNativeType() {
        if (this.ad != null) {
            return this.ad.getNativeType();
        }
        return 0;
    }

    @Override
    public final Map<String, Object> getNetworkInfoMap() {
        if (this.ad != null) {
            return this.ad.getNetworkInfoMap();
        }
        return null;
    }

    /**
     * Width, height and listener go to the delegate unchanged. With no ad, the listener is never
     * used and null is returned.
     */
    @Override
    public final View getShakeView(int shakePicWidth, int shakePicHeight, TUShakeViewListener listener) {
        if (this.ad != null) {
            return this.ad.getShakeView(shakePicWidth, shakePicHeight, listener);
        }
        return null;
    }

    /**
     * Works the same way as getShakeView, and slideDirection is forwarded as given.
     */
    @Override
    public final View getSlideView(int width, int height, int slideDirection, TUShakeViewListener slideViewListener) {
        if (this.ad != null) {
            return this.ad.getSlideView(width, height, slideDirection, slideViewListener);
        }
        return null;
    }

    /**
     * This is the only getter that also guards the delegate's own result, so a null rating from
     * the ad also becomes 0.0. When the rating is non-null, the delegate is asked twice: once for
     * the check and once for the value.
     */
    @Override
    public final Double getStarRating() {
        if (this.ad == null || this.ad.getStarRating() == null) {
            return Double.valueOf(0.0d);
        }
        return this.ad.getStarRating();
    }

    @Override
    public final String getTitle() {
        if (this.ad != null) {
            return this.ad.getTitle();
        }
        return "";
    }

    /**
     * Video metrics fall back to 0 or 0.0, so a missing ad reads as a zero-length video of size 0
     * by 0.
     */
    @Override
    public final double getVideoDuration() {
        if (this.ad != null) {
            return this.ad.getVideoDuration();
        }
        return 0.0d;
    }

    @Override
    public final int getVideoHeight() {
        if (this.ad != null) {
            return this.ad.getVideoHeight();
        }
        return 0;
    }

    @Override
    public final double getVideoProgress() {
        if (this.ad != null) {
            return this.ad.getVideoProgress();
        }
        return 0.0d;
    }

    @Override
    public final String getVideoUrl() {
        if (this.ad != null) {
            return this.ad.getVideoUrl();
        }
        return "";
    }

    @Override
    public final int getVideoWidth() {
        if (this.ad != null) {
            return this.ad.getVideoWidth();
        }
        return 0;
    }

    @Override
    public final String getWarning() {
        if (this.ad != null) {
            return this.ad.getWarning();
        }
        return "";
    }

    /**
     * Short-circuit evaluation skips the delegate when there is no ad and gives false.
     */
    @Override
    public final boolean supportSetPermissionClickViewList() {
        return this.ad != null && this.ad.supportSetPermissionClickViewList();
    }

    /**
     * Works like the permission variant: false unless an ad is present and reports support.
     */
    @Override
    public final boolean supportSetPrivacyClickViewList() {
        return this.ad != null && this.ad.supportSetPrivacyClickViewList();
    }
}
