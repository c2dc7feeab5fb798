/*
 * Stand-in for the closed ad mediation SDK's loaded native ad (com.torvolia.nativead.api.NativeAd).
 * Its material is the plain placeholder ad; prepare(..) reports the impression and wires the click
 * views to onAdClicked.
 */
package com.torvolia.nativead.api;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.torvolia.core.api.AdPlaceholderView;
import com.torvolia.core.api.TUAdInfo;

import java.util.Collections;
import java.util.List;

public class NativeAd {
    private final Context context;
    private final TUAdInfo info;
    private TUNativeEventExListener listener;
    private boolean destroyed;

    NativeAd(Context context, TUAdInfo info) {
        this.context = context;
        this.info = info;
    }

    public void setNativeEventListener(TUNativeEventExListener listener) {
        this.listener = listener;
    }

    public TUNativeMaterial getAdMaterial() {
        return new Material();
    }

    /** Puts the app's own ad layout into the container unless it already sits in a parent. */
    public void renderAdContainer(ViewGroup container, View selfRenderView) {
        if (selfRenderView != null && selfRenderView.getParent() == null) container.addView(selfRenderView);
    }

    public void prepare(View view, TUNativePrepareExInfo prepareInfo) {
        if (destroyed) return;
        TUNativeAdView adView = view instanceof TUNativeAdView ? (TUNativeAdView) view : null;
        List<View> clickViews = prepareInfo != null && prepareInfo.getClickViewList() != null
                ? prepareInfo.getClickViewList() : Collections.singletonList(view);
        for (View clickView : clickViews) {
            clickView.setOnClickListener(v -> {
                if (!destroyed && listener != null) listener.onAdClicked(adView, info);
            });
        }
        if (listener != null) listener.onAdImpressed(adView, info);
    }

    public void destory() {
        destroyed = true;
        listener = null;
    }

    private final class Material implements TUNativeMaterial {
        public String getTitle() {
            return "Ad";
        }

        public String getDescriptionText() {
            return "Placeholder ad of " + info.getNetworkName();
        }

        public String getCallToActionText() {
            return "Open";
        }

        public String getIconImageUrl() {
            return null;
        }

        public String getMainImageUrl() {
            return null;
        }

        public int getMainImageWidth() {
            return 1024;
        }

        public int getMainImageHeight() {
            return 600;
        }

        public List<String> getImageUrlList() {
            return null;
        }

        public View getAdIconView() {
            return null;
        }

        public View getAdMediaView(Object... args) {
            Context ctx = args.length > 0 && args[0] instanceof View ? ((View) args[0]).getContext() : context;
            return new AdPlaceholderView(ctx, null);
        }
    }
}
