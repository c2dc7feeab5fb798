/*
 * Stand-in for the closed ad mediation SDK's native material (com.torvolia.nativead.api):
 * the texts, image data and views of a loaded native ad.
 */
package com.torvolia.nativead.api;

import android.view.View;

import java.util.List;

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
}
