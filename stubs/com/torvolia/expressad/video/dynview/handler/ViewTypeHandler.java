package com.torvolia.expressad.video.dynview.handler;

import android.view.View;

import com.torvolia.expressad.video.dynview.DynViewConfig;

/** Stand-in (closed ad SDK): per-type styling of a template view; the closed styles are not rebuilt, so the view stays as laid out. */
public class ViewTypeHandler {
    public void applyTypeOne(View view) { }
    public void applyTypeTwo(View view, DynViewConfig config) { }
    public void applyTypeThree(View view, DynViewConfig config) { }
    public void applyTypeFour(View view, DynViewConfig config) { }
}
