/*
 * Contract for showing a native ad offer in an activity; the BindCallback receives the activity
 * and a ViewGroup to bind views into.
 */
package com.torvolia.core.common.nativead.render;

import android.app.Activity;
import android.view.ViewGroup;

import com.torvolia.core.basead.model.OfferInfo;

public interface NativeAdRenderer {

    void showAd(Activity activity, OfferInfo offerInfo, BindCallback bindListener);

    interface BindCallback {
        void bindView(Activity activity, ViewGroup viewGroup);
    }
}
