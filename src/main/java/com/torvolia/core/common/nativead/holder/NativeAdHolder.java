/*
 * Carries everything needed to render one native ad: context, size, autoplay flag, the ad, an
 * optional custom renderer, the media container, binding info and source data. Builder collects
 * these values and build() copies them into a new holder, which then exposes them only through
 * getters. The adapter provider is the one piece attached later, through setAdapterProvider. Until
 * then, the adapter, index, status and config lookups return fallback values instead of failing.
 */
package com.torvolia.core.common.nativead.holder;

import android.content.Context;

import com.torvolia.core.api.BaseAd;
import com.torvolia.core.api.ITUBaseAdAdapter;
import com.torvolia.core.api.TUNativeAdCustomRender;
import com.torvolia.core.common.bidding.AdSourceData;
import com.torvolia.core.common.nativead.binding.model.BindingInfo;
import com.torvolia.core.common.nativead.media.model.MediaContainer;

public final class NativeAdHolder {

    private Context context;
    private int width;
    private int height;
    private boolean autoPlay;

    private BaseAd baseAd;
    private TUNativeAdCustomRender customRender;
    private MediaContainer mediaContainer;
    private BindingInfo bindingInfo;
    /**
     * The only field with a setter; it stays null until setAdapterProvider runs, and each accessor
     * that reads it checks for null first.
     */
    private AdapterProvider adapterProvider;
    private AdSourceData adData;

    /**
     * Private, so instances come only from Builder.build().
     */
    private NativeAdHolder() {
    }

    /**
     * Returns -1 when no provider is attached, the same marker getAdapterIndex uses.
     */
    private int getStatus() {
        return adapterProvider != null ? adapterProvider.getStatus() : -1;
    }

    public final BaseAd getBaseAd() {
        return baseAd;
    }

    public final boolean isAutoPlay() {
        return autoPlay;
    }

    public final int getHeight() {
        return height;
    }

    public final int getWidth() {
        return width;
    }

    public final MediaContainer getMediaContainer() {
        return mediaContainer;
    }

    public final TUNativeAdCustomRender getCustomRender() {
        return customRender;
    }

    // Configured value for the key (5 when no provider is set), never below 3.
    public final int getConfigInt(String key) {
        int configInt = adapterProvider != null ? adapterProvider.getSetting(key, 5) : 5;
        // For example, a stored 2 becomes max(2, 3) = 3, while 8 stays 8; the 5 is handed to the
        // provider as the second argument of getSetting.
        return Math.max(configInt, 3);
    }

    public final Context getContext() {
        return context;
    }

    /**
     * Can be called again to replace the provider, or with null to bring back the fallback
     * results.
     */
    public final void setAdapterProvider(AdapterProvider adapterProvider) {
        this.adapterProvider = adapterProvider;
    }

    public final BindingInfo getBindingInfo() {
        return bindingInfo;
    }

    public final ITUBaseAdAdapter getAdapter() {
        // Null when no provider is attached, so callers must check before using the adapter.
        return adapterProvider != null ? adapterProvider.getAdapter() : null;
    }

    public final AdSourceData getAdData() {
        return adData;
    }

    public final int getAdapterIndex() {
        // Returns -1 when no provider is attached.
        return adapterProvider != null ? adapterProvider.getIndex() : -1;
    }

    /**
     * Setters return this so calls can be chained; unset sizes stay 0, unset references stay null
     * and autoPlay stays false.
     */
    public static final class Builder {

        private Context context;
        private int width;
        private int height;
        private boolean autoPlay;

        private BaseAd baseAd;
        private TUNativeAdCustomRender customRender;
        private MediaContainer mediaContainer;
        private BindingInfo bindingInfo;
        private AdSourceData adData;

        public final Builder setWidth(int width) {
            this.width = width;
            return this;
        }

        public final Builder setHeight(int height) {
            this.height = height;
            return this;
        }

        public final Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public final Builder setBaseAd(BaseAd baseAd) {
            this.baseAd = baseAd;
            return this;
        }

        public final Builder setCustomRender(TUNativeAdCustomRender customRender) {
            this.customRender = customRender;
            return this;
        }

        public final Builder setMediaContainer(MediaContainer mediaContainer) {
            this.mediaContainer = mediaContainer;
            return this;
        }

        public final Builder setBindingInfo(BindingInfo bindingInfo) {
            this.bindingInfo = bindingInfo;
            return this;
        }

        public final Builder setAdData(AdSourceData adData) {
            this.adData = adData;
            return this;
        }

        public final Builder setAutoPlay(boolean autoPlay) {
            this.autoPlay = autoPlay;
            return this;
        }
        /**
         * Each call makes a new holder from the builder's current values, so one builder can
         * produce several holders; the adapter provider is never set here and must be attached
         * afterwards.
         */
        public final NativeAdHolder build() {
            NativeAdHolder nativeAdHolder = new NativeAdHolder();
            nativeAdHolder.context = context;
            nativeAdHolder.baseAd = baseAd;
            nativeAdHolder.customRender = customRender;
            nativeAdHolder.bindingInfo = bindingInfo;
            nativeAdHolder.mediaContainer = mediaContainer;
            nativeAdHolder.adData = adData;
            nativeAdHolder.autoPlay = autoPlay;
            nativeAdHolder.height = height;
            nativeAdHolder.width = width;
            return nativeAdHolder;
        }
    }
}
