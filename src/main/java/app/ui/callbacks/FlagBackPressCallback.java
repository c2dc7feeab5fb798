/*
 * Back-press callback whose only effect comes in mode 1, where it sets the shared
 * AdManager.isAdPending flag. Mode 0 and any other mode take the press and do nothing, for as long
 * as the caller leaves the callback enabled.
 */
package app.ui.callbacks;

import androidx.activity.OnBackPressedCallback;

import ads.core.AdManager;

public final class FlagBackPressCallback extends OnBackPressedCallback {
    public final int mode;

    public FlagBackPressCallback(boolean enabled, int mode) {
        super(enabled);
        this.mode = mode;
    }

    private final void clearPending() {
    }

    private final void resetState() {
    }

    @Override
    public final void handleOnBackPressed() {
        switch (this.mode) {
            case 0:
                break;
            case 1:
                // Set on every press in mode 1 and never cleared here.
                AdManager.isAdPending = true;
                break;
            default:
                return;
        }
    }

}
