/*
 * Drives LevelDialog's buttons with one listener per button. Each listener is tagged with an
 * action code that either records a level through updateLevel, confirms the chosen level to the
 * host's ActivityCallback, or closes the dialog.
 */
package app.drama.dialog;

import android.view.View;

import app.ui.callbacks.ActivityCallback;

/**
 * Click handler that drives the {@link LevelDialog}'s buttons.
 *
 * <p>The {@link #action} tag selects the behaviour: 0 to 4 select levels
 * 1 to 5, 5 confirms the selection, any other value dismisses the
 * dialog.</p>
 */
public final class DialogActionListener implements View.OnClickListener {

    public final int action;
    public final LevelDialog dialogHost;

    public DialogActionListener(LevelDialog dialogHost, int action) {
        this.action = action;
        this.dialogHost = dialogHost;
    }

    /**
     * Updates the selected level, or, for the confirm action, passes the
     * current selection to the host's listener and dismisses. The incoming
     * view is ignored.
     */
    @Override
    public void onClick(View resendBtn) {
        // Worked mapping: tag 2 calls updateLevel(3). Tag 5 with level 0 does nothing, and tag 5
        // with level 4 invokes the callback with 4 and then dismisses. Tag 6 or -1 only dismisses.
        switch (action) {
            case 0: dialogHost.updateLevel(1); break;
            case 1: dialogHost.updateLevel(2); break;
            case 2: dialogHost.updateLevel(3); break;
            case 3: dialogHost.updateLevel(4); break;
            case 4: dialogHost.updateLevel(5); break;
            case 5: {
                // nothing selected yet — keep the dialog open
                if (dialogHost.getLevel() == 0) break;
                // hand the selected level to the callback, if one is set
                ActivityCallback saved = dialogHost.getListener();
                if (saved != null) {
                    saved.invoke(dialogHost.getLevel());
                }
                // Dismissal happens whether or not a callback was set, so confirming without a
                // listener still closes the dialog.
                dialogHost.dismiss();
                break;
            }
            default: dialogHost.dismiss(); break;
        }
    }
}
