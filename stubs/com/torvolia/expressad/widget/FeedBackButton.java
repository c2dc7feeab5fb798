package com.torvolia.expressad.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

/** Stand-in (closed ad SDK widget): the small "Feedback" button laid over an ad. */
public class FeedBackButton extends TextView {
    public static final String FEEDBACK_BTN_BACKGROUND_COLOR_STR = "#80000000";

    public FeedBackButton(Context context) {
        super(context);
        setText("Feedback");
        setTextColor(Color.WHITE);
        setTextSize(10);
        setGravity(Gravity.CENTER);
    }
}
