package com.torvolia.basead.ui.specialnote;

import android.content.Context;

/**
 * Stand-in for the closed ad SDK's special-note overlay.
 */
public class SimpleSpecialNoteView extends BaseSpecialNoteView {
    public SimpleSpecialNoteView(Context context) {
        super(context);
    }
}
