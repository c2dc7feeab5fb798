package com.sysaro.rapid.drama.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.sysaro.rapid.drama.show.R;

/**
 * Hand-written view binding for {@code res/layout/dialog_level.xml}.
 * The VIP level dialog: level title (p), close (c), the level banner (d), the five level icons (g to k),
 * the message (l) and the confirm button (e) with its text (b).
 */
public final class DialogLevelBinding implements ViewBinding {
    @NonNull private final LinearLayout rootLayout;
    @NonNull public final TextView p;
    @NonNull public final TextView c;
    @NonNull public final View d;
    @NonNull public final ImageView g;
    @NonNull public final ImageView h;
    @NonNull public final ImageView i;
    @NonNull public final ImageView j;
    @NonNull public final ImageView k;
    @NonNull public final TextView l;
    @NonNull public final FrameLayout e;
    @NonNull public final TextView b;

    private DialogLevelBinding(@NonNull LinearLayout rootLayout, @NonNull TextView p, @NonNull TextView c, @NonNull View d, @NonNull ImageView g, @NonNull ImageView h, @NonNull ImageView i, @NonNull ImageView j, @NonNull ImageView k, @NonNull TextView l, @NonNull FrameLayout e, @NonNull TextView b) {
        this.rootLayout = rootLayout;
        this.p = p;
        this.c = c;
        this.d = d;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
        this.k = k;
        this.l = l;
        this.e = e;
        this.b = b;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static DialogLevelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogLevelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_level, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogLevelBinding bind(@NonNull View rootView) {
        return new DialogLevelBinding((LinearLayout) rootView,
                Views.<TextView>require(rootView, R.id.level_title),
                Views.<TextView>require(rootView, R.id.close_button),
                Views.<View>require(rootView, R.id.level_banner),
                Views.<ImageView>require(rootView, R.id.level1),
                Views.<ImageView>require(rootView, R.id.level2),
                Views.<ImageView>require(rootView, R.id.level3),
                Views.<ImageView>require(rootView, R.id.level4),
                Views.<ImageView>require(rootView, R.id.level5),
                Views.<TextView>require(rootView, R.id.level_message),
                Views.<FrameLayout>require(rootView, R.id.confirm_button),
                Views.<TextView>require(rootView, R.id.confirm_text));
    }
}
