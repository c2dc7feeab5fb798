/*
 * Stand-in for the Facebook SDK's suggested-events view hierarchy: a(root) lists the clickable
 * views under root (root first), d(view) is the text shown in view and its children, joined by
 * spaces.
 */
package com.facebook.appevents.suggestedevents;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public final class SuggestedEventViewHierarchy {
    public static List<View> a(View root) {
        List<View> views = new ArrayList<>();
        if (root.isClickable()) views.add(root);
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) views.addAll(a(group.getChildAt(i)));
        }
        return views;
    }

    public static String d(View view) {
        StringBuilder text = new StringBuilder();
        if (view instanceof TextView) text.append(((TextView) view).getText());
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                String child = d(group.getChildAt(i));
                if (!child.isEmpty()) text.append(text.length() > 0 ? " " : "").append(child);
            }
        }
        return text.toString();
    }
}
