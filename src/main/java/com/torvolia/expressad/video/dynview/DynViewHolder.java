/*
 * Holds a single view, a list of views and a visibility flag. The flag starts false, and hide()
 * sets it to false.
 */
package com.torvolia.expressad.video.dynview;

import android.view.View;

import java.util.List;

public final class DynViewHolder {
    private View view;
    private List<View> views;
    private boolean visible;

    public final View getView() {
        return this.view;
    }

    public final void setView(View view) {
        this.view = view;
    }

    public final List<View> getViews() {
        return this.views;
    }

    public final void setViews(List<View> views) {
        this.views = views;
    }

    public final boolean isVisible() {
        return this.visible;
    }

    /**
     * Writes the flag only; the views are not changed.
     */
    public final void hide() {
        this.visible = false;
    }
}
