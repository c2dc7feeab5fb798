/*
 * Holds references to the views that make up an ad layout, such as the container, media, icon,
 * title, call-to-action and end card, so code that binds an ad can store them and look them up
 * later. Each field starts null and stays null until its setter runs. Nothing here checks,
 * replaces or clears the references.
 */
package com.torvolia.core.basead.model;

import android.view.View;

public class ViewRegistry {
    private View adContainer;
    private View bannerView;
    private View skipView;
    private View mediaView;
    private View iconView;
    private View ctaButton;
    private View titleView;
    private View footerView;
    private View logoView;
    private View endCardView;
    /**
     * Private, so only this class can set the call-to-action button, while getCtaButton is public;
     * outside callers get null unless this class sets it.
     */
    private void setCtaButton(View view) {
        this.ctaButton = view;
    }

    public final View getAdContainer() {
        return this.adContainer;
    }

    public final void setAdContainer(View view) {
        this.adContainer = view;
    }

    public final View getBannerView() {
        return this.bannerView;
    }

    public final void setIconView(View view) {
        this.iconView = view;
    }

    public final View getMediaView() {
        return this.mediaView;
    }

    public final View getIconView() {
        return this.iconView;
    }

    public final void setMediaView(View view) {
        this.mediaView = view;
    }

    public final View getLogoView() {
        return this.logoView;
    }

    public final void setLogoView(View view) {
        this.logoView = view;
    }

    public final View getTitleView() {
        return this.titleView;
    }

    public final void setTitleView(View view) {
        this.titleView = view;
    }

    public final View getFooterView() {
        return this.footerView;
    }

    public final void setFooterView(View view) {
        this.footerView = view;
    }

    public final View getSkipView() {
        return this.skipView;
    }

    public final void setSkipView(View view) {
        this.skipView = view;
    }

    public final View getCtaButton() {
        return this.ctaButton;
    }

    public final void setBannerView(View view) {
        this.bannerView = view;
    }

    /**
     * Returns null if setEndCardView was never called.
     */
    public final View getEndCardView() {
        return this.endCardView;
    }

    public final void setEndCardView(View view) {
        this.endCardView = view;
    }
}
