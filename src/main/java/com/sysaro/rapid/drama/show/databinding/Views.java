package com.sysaro.rapid.drama.show.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

/** The child lookup the hand-written bindings share. */
final class Views {
    private Views() {
    }

    /** The view with this id under {@code root}; a missing one fails as a generated binding does. */
    @NonNull
    static <T extends View> T require(@NonNull View root, int id) {
        T view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}
