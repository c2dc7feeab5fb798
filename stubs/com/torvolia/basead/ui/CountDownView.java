package com.torvolia.basead.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * Stand-in for the closed ad SDK's count-down close button: shows the end drawable once the elapsed
 * time reaches the duration.
 */
public class CountDownView extends CloseImageView {
    private Drawable endDrawable;
    private long durationMs;

    public CountDownView(Context context) {
        super(context);
    }

    public void setCountDownEndDrawable(Drawable drawable) {
        this.endDrawable = drawable;
    }

    public void setDuration(long durationMs) {
        this.durationMs = durationMs;
    }

    public void refresh(long elapsedMs) {
        if (elapsedMs >= durationMs && endDrawable != null) {
            setImageDrawable(endDrawable);
        }
    }
}
