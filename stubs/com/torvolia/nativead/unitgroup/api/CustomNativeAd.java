package com.torvolia.nativead.unitgroup.api;

import android.graphics.Bitmap;
import android.view.View;

import com.torvolia.core.api.ITUAdvertiserInfoOperate;
import com.torvolia.core.api.TUAdAppInfo;
import com.torvolia.core.api.TUCustomVideo;
import com.torvolia.core.api.TUShakeViewListener;

import java.util.List;
import java.util.Map;

/**
 * Stand-in for the closed ad mediation SDK's base of a network's native ad: the material getters a
 * network adapter fills in; no network is rebuilt, so every value is empty.
 */
public class CustomNativeAd {
    public TUAdAppInfo getAdAppInfo() {
        return null;
    }

    public String getAdChoiceIconUrl() {
        return null;
    }

    public String getAdFrom() {
        return null;
    }

    public View getAdIconView() {
        return null;
    }

    public Bitmap getAdLogo() {
        return null;
    }

    public View getAdLogoView() {
        return null;
    }

    public View getAdMediaView(Object... args) {
        return null;
    }

    public String getAdType() {
        return null;
    }

    public ITUAdvertiserInfoOperate getAdvertiserInfoOperate() {
        return null;
    }

    public String getAdvertiserName() {
        return null;
    }

    public int getAppCommentNum() {
        return 0;
    }

    public double getAppPrice() {
        return 0;
    }

    public View getCallToActionButton() {
        return null;
    }

    public String getCallToActionText() {
        return null;
    }

    public String getDescriptionText() {
        return null;
    }

    public String getDomain() {
        return null;
    }

    public int getDownloadProgress() {
        return 0;
    }

    public int getDownloadStatus() {
        return 0;
    }

    public String getIconImageUrl() {
        return null;
    }

    public List<String> getImageUrlList() {
        return null;
    }

    public int getMainImageHeight() {
        return 0;
    }

    public String getMainImageUrl() {
        return null;
    }

    public int getMainImageWidth() {
        return 0;
    }

    public int getNativeAdInteractionType() {
        return 0;
    }

    public TUCustomVideo getNativeCustomVideo() {
        return null;
    }

    public int getNativeExpressHeight() {
        return 0;
    }

    public int getNativeExpressWidth() {
        return 0;
    }

    public int getNativeType() {
        return 0;
    }

    public Map<String, Object> getNetworkInfoMap() {
        return null;
    }

    public View getShakeView(int shakePicWidth, int shakePicHeight, TUShakeViewListener listener) {
        return null;
    }

    public View getSlideView(int width, int height, int slideDirection, TUShakeViewListener slideViewListener) {
        return null;
    }

    public Double getStarRating() {
        return null;
    }

    public String getTitle() {
        return null;
    }

    public double getVideoDuration() {
        return 0;
    }

    public int getVideoHeight() {
        return 0;
    }

    public double getVideoProgress() {
        return 0;
    }

    public String getVideoUrl() {
        return null;
    }

    public int getVideoWidth() {
        return 0;
    }

    public String getWarning() {
        return null;
    }

    public boolean supportSetPermissionClickViewList() {
        return false;
    }

    public boolean supportSetPrivacyClickViewList() {
        return false;
    }

    public boolean isNativeExpress() {
        return false;
    }
}
