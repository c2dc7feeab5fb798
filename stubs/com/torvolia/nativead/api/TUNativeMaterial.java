/*
 * Stand-in for the closed ad mediation SDK's native material (com.torvolia.nativead.api):
 * the texts, image data and views of a loaded native ad.
 */
package com.torvolia.nativead.api;

import android.graphics.Bitmap;
import android.view.View;

import com.torvolia.core.api.ITUAdvertiserInfoOperate;
import com.torvolia.core.api.TUAdAppInfo;
import com.torvolia.core.api.TUCustomVideo;
import com.torvolia.core.api.TUShakeViewListener;

import java.util.List;
import java.util.Map;

public interface TUNativeMaterial {
    String getTitle();

    String getDescriptionText();

    String getCallToActionText();

    String getIconImageUrl();

    String getMainImageUrl();

    int getMainImageWidth();

    int getMainImageHeight();

    List<String> getImageUrlList();

    View getAdIconView();

    View getAdMediaView(Object... args);

    // Further material of a network native ad; empty unless the network gives it.
    default TUAdAppInfo getAdAppInfo() {
        return null;
    }

    default String getAdChoiceIconUrl() {
        return null;
    }

    default String getAdFrom() {
        return null;
    }

    default Bitmap getAdLogo() {
        return null;
    }

    default View getAdLogoView() {
        return null;
    }

    default String getAdType() {
        return null;
    }

    default ITUAdvertiserInfoOperate getAdvertiserInfoOperate() {
        return null;
    }

    default String getAdvertiserName() {
        return null;
    }

    default int getAppCommentNum() {
        return 0;
    }

    default double getAppPrice() {
        return 0;
    }

    default View getCallToActionButton() {
        return null;
    }

    default String getDomain() {
        return null;
    }

    default int getDownloadProgress() {
        return 0;
    }

    default int getDownloadStatus() {
        return 0;
    }

    default int getNativeAdInteractionType() {
        return 0;
    }

    default TUCustomVideo getNativeCustomVideo() {
        return null;
    }

    default int getNativeExpressHeight() {
        return 0;
    }

    default int getNativeExpressWidth() {
        return 0;
    }

    default int getNativeType() {
        return 0;
    }

    default Map<String, Object> getNetworkInfoMap() {
        return null;
    }

    default View getShakeView(int shakePicWidth, int shakePicHeight, TUShakeViewListener listener) {
        return null;
    }

    default View getSlideView(int width, int height, int slideDirection, TUShakeViewListener slideViewListener) {
        return null;
    }

    default Double getStarRating() {
        return null;
    }

    default double getVideoDuration() {
        return 0;
    }

    default int getVideoHeight() {
        return 0;
    }

    default double getVideoProgress() {
        return 0;
    }

    default String getVideoUrl() {
        return null;
    }

    default int getVideoWidth() {
        return 0;
    }

    default String getWarning() {
        return null;
    }

    default boolean supportSetPermissionClickViewList() {
        return false;
    }

    default boolean supportSetPrivacyClickViewList() {
        return false;
    }
}
