package com.torvolia.expressad.widget.dialog;

/** Stand-in (closed ad SDK widget): the feedback dialog's outcomes. */
public interface DialogCallback {
    void onDialogSubmit();

    void onDialogCancel();

    void onDialogClose();
}
