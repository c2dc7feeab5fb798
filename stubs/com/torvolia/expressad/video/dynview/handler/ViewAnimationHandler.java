package com.torvolia.expressad.video.dynview.handler;

import android.view.View;
import android.view.ViewGroup;

import com.torvolia.expressad.video.dynview.DynViewConfig;
import com.torvolia.expressad.video.dynview.animation.AnimationRunner;
import com.torvolia.expressad.video.dynview.om.ViewGroupBinder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Stand-in (closed ad SDK): lays out a dynamic template of each type. The closed layouts are not
 * rebuilt: every type hands the root's child views to the binder and animates the root.
 */
public class ViewAnimationHandler {
    public AnimationRunner animationRunner;

    private void bind(View rootView, ViewGroupBinder binder) {
        List<View> views = new ArrayList<>();
        if (rootView instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) rootView;
            for (int i = 0; i < group.getChildCount(); i++) {
                views.add(group.getChildAt(i));
            }
        }
        if (binder != null) {
            binder.bindViews(rootView, views);
        }
        animationRunner = rootView == null ? null : new AnimationRunner(rootView);
    }

    public void applyTypeOne(DynViewConfig config, View rootView, Map items, ViewGroupBinder binder) { bind(rootView, binder); }
    public void applyTypeTwo(DynViewConfig config, View rootView, Map items, ViewGroupBinder binder) { bind(rootView, binder); }
    public void applyTypeFour(DynViewConfig config, View rootView, ViewGroupBinder binder) { bind(rootView, binder); }
    public void applyTypeFive(DynViewConfig config, View rootView, Map items, ViewGroupBinder binder) { bind(rootView, binder); }
}
