/*
 * Closes the EpisodeDialog passed to the constructor whenever the view this listener is attached
 * to is clicked.
 */
package app.drama.dialog;

import android.view.View;

/**
 * Click handler that dismisses an {@link EpisodeDialog}.
 *
 * <p>Every {@link #action} value leads to the same behaviour: the dialog is
 * dismissed.</p>
 */
public final class DismissClickListener implements View.OnClickListener {

    public final int action;
    public final EpisodeDialog dialog;

    /**
     * The dialog reference is kept for as long as the listener lives, and a null dialog would only
     * fail at click time, when dismiss is called.
     */
    public DismissClickListener(EpisodeDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    /**
     * Dismisses the parent {@link EpisodeDialog}. The incoming view is
     * ignored.
     */
    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
