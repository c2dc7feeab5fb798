package com.sysaro.rapid.drama.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.sysaro.rapid.drama.show.R;

/**
 * Hand-written view binding for {@code res/layout/episode_info_card.xml}.
 * The drama info at the bottom of a feed clip: title, description, a tag and the tap area that opens the
 * drama. DramaPlayerFragment builds it by hand, so the constructor is public.
 */
public final class EpisodeInfoCardBinding implements ViewBinding {
    @NonNull private final ConstraintLayout rootLayout;
    @NonNull public final AppCompatTextView descriptionText;
    @NonNull public final AppCompatTextView hiddenText;
    @NonNull public final AppCompatTextView infoClickArea;
    @NonNull public final AppCompatTextView titleText;

    public EpisodeInfoCardBinding(@NonNull ConstraintLayout rootLayout, @NonNull AppCompatTextView descriptionText, @NonNull AppCompatTextView hiddenText, @NonNull AppCompatTextView infoClickArea, @NonNull AppCompatTextView titleText) {
        this.rootLayout = rootLayout;
        this.descriptionText = descriptionText;
        this.hiddenText = hiddenText;
        this.infoClickArea = infoClickArea;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static EpisodeInfoCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EpisodeInfoCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.episode_info_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EpisodeInfoCardBinding bind(@NonNull View rootView) {
        return new EpisodeInfoCardBinding((ConstraintLayout) rootView,
                Views.<AppCompatTextView>require(rootView, R.id.description_text),
                Views.<AppCompatTextView>require(rootView, R.id.hidden_text),
                Views.<AppCompatTextView>require(rootView, R.id.info_click_area),
                Views.<AppCompatTextView>require(rootView, R.id.name));
    }
}
