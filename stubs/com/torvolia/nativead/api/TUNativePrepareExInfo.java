/*
 * Stand-in for the closed ad mediation SDK's native prepare info (com.torvolia.nativead.api):
 * the views an app binds the ad's material to, and the ones that take clicks.
 */
package com.torvolia.nativead.api;

import android.view.View;

import java.util.List;

public class TUNativePrepareExInfo {
    private List<View> clickViewList;
    private View titleView;
    private View descView;
    private View iconView;
    private View mainImageView;
    private View ctaView;

    public List<View> getClickViewList() {
        return clickViewList;
    }

    public void setClickViewList(List<View> clickViewList) {
        this.clickViewList = clickViewList;
    }

    public View getTitleView() {
        return titleView;
    }

    public void setTitleView(View titleView) {
        this.titleView = titleView;
    }

    public View getDescView() {
        return descView;
    }

    public void setDescView(View descView) {
        this.descView = descView;
    }

    public View getIconView() {
        return iconView;
    }

    public void setIconView(View iconView) {
        this.iconView = iconView;
    }

    public View getMainImageView() {
        return mainImageView;
    }

    public void setMainImageView(View mainImageView) {
        this.mainImageView = mainImageView;
    }

    public View getCtaView() {
        return ctaView;
    }

    public void setCtaView(View ctaView) {
        this.ctaView = ctaView;
    }
}
