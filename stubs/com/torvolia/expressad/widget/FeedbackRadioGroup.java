package com.torvolia.expressad.widget;

import android.content.Context;
import android.widget.RadioGroup;

/** Stand-in (closed ad SDK widget): the group holding the feedback dialog's reasons. */
public class FeedbackRadioGroup extends RadioGroup {
    public FeedbackRadioGroup(Context context) {
        super(context);
    }
}
