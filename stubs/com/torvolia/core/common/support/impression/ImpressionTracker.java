package com.torvolia.core.common.support.impression;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.torvolia.core.common.support.visibility.ViewabilityHelper;

/**
 * Stand-in for the closed ad SDK's impression tracker: checks the tracked view every 100 ms on the
 * main thread and records the impression once it is shown with enough of it visible.
 */
public class ImpressionTracker {
    private final int minPercent;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ViewabilityHelper.Checker checker = new ViewabilityHelper.Checker();
    private View view;
    private ImpressionListener listener;
    private boolean recorded;

    public ImpressionTracker(int minPercent) {
        this.minPercent = minPercent;
    }

    private final Runnable check = new Runnable() {
        @Override
        public void run() {
            if (view == null || recorded) {
                return;
            }
            int percent = minPercent > 0 ? minPercent : listener.getImpressionMinPercentageViewed();
            if (checker.isViewable(null, view, percent, 0)) {
                recorded = true;
                listener.recordImpression(view);
                return;
            }
            handler.postDelayed(this, 100);
        }
    };

    public void track(View view, ImpressionListener listener) {
        this.view = view;
        this.listener = listener;
        handler.removeCallbacks(check);
        handler.post(check);
    }

    public void reset() {
        recorded = false;
        if (view != null) {
            handler.removeCallbacks(check);
            handler.post(check);
        }
    }

    public void destroy() {
        handler.removeCallbacks(check);
        view = null;
        listener = null;
    }
}
