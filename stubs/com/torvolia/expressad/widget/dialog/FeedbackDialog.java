package com.torvolia.expressad.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvolia.expressad.widget.FeedbackRadioGroup;

/**
 * Stand-in (closed ad SDK widget): the feedback dialog: a title, the reasons group and
 * cancel/confirm buttons, reported to its DialogCallback (closing reports onDialogClose).
 */
public class FeedbackDialog extends Dialog {
    private final TextView titleView;
    private final Button cancelButton;
    private final Button confirmButton;
    private final LinearLayout content;
    private FeedbackRadioGroup optionGroup;
    private DialogCallback callback;

    public FeedbackDialog(Activity activity, DialogCallback callback) {
        super(activity);
        this.callback = callback;
        content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        titleView = new TextView(activity);
        cancelButton = new Button(activity);
        confirmButton = new Button(activity);
        content.addView(titleView);
        content.addView(cancelButton);
        content.addView(confirmButton);
        cancelButton.setOnClickListener(v -> {
            if (this.callback != null) {
                this.callback.onDialogCancel();
            }
            dismiss();
        });
        confirmButton.setOnClickListener(v -> {
            if (this.callback != null) {
                this.callback.onDialogSubmit();
            }
            dismiss();
        });
        setOnDismissListener(d -> {
            if (this.callback != null) {
                this.callback.onDialogClose();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(content);
    }

    @Override
    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public void setCancelText(CharSequence text) {
        cancelButton.setText(text);
    }

    public void setConfirmText(CharSequence text) {
        confirmButton.setText(text);
    }

    public void setConfirmEnabled(boolean enabled) {
        confirmButton.setEnabled(enabled);
    }

    public void setOptionGroup(FeedbackRadioGroup group) {
        if (optionGroup != null) {
            content.removeView(optionGroup);
        }
        optionGroup = group;
        if (group != null) {
            content.addView(group, 1);
        }
    }

    public void setDialogCallback(DialogCallback callback) {
        this.callback = callback;
    }
}
