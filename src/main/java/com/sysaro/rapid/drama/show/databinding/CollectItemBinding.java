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
 * Hand-written view binding for {@code res/layout/collect_item.xml}.
 * One saved drama row: cover, title, detail and the saved toggle (collectText).
 */
public final class CollectItemBinding implements ViewBinding {
    @NonNull private final LinearLayout rootLayout;
    @NonNull public final ImageView coverImage;
    @NonNull public final TextView titleText;
    @NonNull public final TextView detailText;
    @NonNull public final TextView collectText;

    private CollectItemBinding(@NonNull LinearLayout rootLayout, @NonNull ImageView coverImage, @NonNull TextView titleText, @NonNull TextView detailText, @NonNull TextView collectText) {
        this.rootLayout = rootLayout;
        this.coverImage = coverImage;
        this.titleText = titleText;
        this.detailText = detailText;
        this.collectText = collectText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static CollectItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CollectItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.collect_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CollectItemBinding bind(@NonNull View rootView) {
        return new CollectItemBinding((LinearLayout) rootView,
                Views.<ImageView>require(rootView, R.id.cover_image),
                Views.<TextView>require(rootView, R.id.title_text),
                Views.<TextView>require(rootView, R.id.detail_text),
                Views.<TextView>require(rootView, R.id.collect_text));
    }
}
