/*
 * Host callbacks for the feedback dialog: submit, cancel, and onConfirm after a successful show.
 */
package com.torvolia.expressad.foundation.feedback;

public interface FeedbackListener {


    void onSubmit();
    void onCancel();
    void onConfirm();
}
