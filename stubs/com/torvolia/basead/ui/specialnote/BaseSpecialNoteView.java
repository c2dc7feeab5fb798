package com.torvolia.basead.ui.specialnote;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Stand-in for the closed ad SDK's base of the special-note overlays: shown after a delay for a
 * duration; its action goes to the listener.
 */
public class BaseSpecialNoteView extends FrameLayout {
    protected ActionListener listener;
    protected int noteType;
    protected long delayMs;
    protected long durationMs;
    protected boolean shown;

    public BaseSpecialNoteView(Context context) {
        super(context);
    }

    public void initSetting(ViewGroup parent, int noteType, ActionListener listener, long delayMs, long durationMs) {
        this.listener = listener;
        reset(noteType, delayMs, durationMs);
    }

    public void reset(int noteType, long delayMs, long durationMs) {
        this.noteType = noteType;
        this.delayMs = delayMs;
        this.durationMs = durationMs;
        shown = false;
    }

    public boolean hasBeenShow() {
        return shown;
    }

    public void pause() {
    }

    public void resume() {
    }

    public void release() {
        listener = null;
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    public interface ActionListener {
        void onAction(int action);
    }
}
