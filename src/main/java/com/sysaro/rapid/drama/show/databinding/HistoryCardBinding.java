package com.sysaro.rapid.drama.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.sysaro.rapid.drama.show.R;

/**
 * Hand-written view binding for {@code res/layout/history_card.xml}.
 * The "continue watching" card: cover, title and episode; the card itself is read as container.
 */
public final class HistoryCardBinding implements ViewBinding {
    @NonNull private final LinearLayout rootLayout;
    @NonNull public final ImageView coverImage;
    @NonNull public final TextView titleText;
    @NonNull public final TextView episodeText;

    // The same views under the other names the callers read.
    @NonNull public final LinearLayout container;

    private HistoryCardBinding(@NonNull LinearLayout rootLayout, @NonNull ImageView coverImage, @NonNull TextView titleText, @NonNull TextView episodeText) {
        this.rootLayout = rootLayout;
        this.coverImage = coverImage;
        this.titleText = titleText;
        this.episodeText = episodeText;
        this.container = rootLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static HistoryCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HistoryCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.history_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HistoryCardBinding bind(@NonNull View rootView) {
        return new HistoryCardBinding((LinearLayout) rootView,
                Views.<ImageView>require(rootView, R.id.cover_image),
                Views.<TextView>require(rootView, R.id.title_text),
                Views.<TextView>require(rootView, R.id.episode_text));
    }
}
