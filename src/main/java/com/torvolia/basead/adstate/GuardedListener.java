/*
 * Wraps a delegate listener so that loaded, started and ended each reach it at most once until
 * reactivate clears the flags. After release, every callback except clicks is dropped. Started and
 * ended are posted through TaskScheduler, while loaded, result and click run on the caller's
 * thread. The valid flag is set by reactivate and cleared by ended or release; it is only read
 * through isValid and never gates a callback.
 */
package com.torvolia.basead.adstate;

import com.torvolia.basead.common.AdEvents;
import com.torvolia.core.api.IOfferClickHandler;
import com.torvolia.core.common.lifecycle.TaskScheduler;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 用于包装 AdEvents.Listener，防止接口重复回调
 */
public final class GuardedListener implements AdEvents.Listener {
    
    private final AtomicBoolean valid = new AtomicBoolean(false);
    private boolean released = false;
    AdEvents.Listener delegate;
    
    boolean loadedSent = false;
    boolean startedSent = false;
    boolean endedSent = false;

    public GuardedListener() {
        valid.set(false);
        released = false;
        clearFlags();
    }

    private void clearFlags() {
        loadedSent = false;
        startedSent = false;
        endedSent = false;
    }

    @Override
    public final void onAdStarted() {
        if (released) return;
        if (startedSent) return;
        startedSent = true;
        TaskScheduler.getInstance().post(new Runnable() {
            @Override
            public final void run() {
                // The delegate is read when the task runs, so a release between post and run drops
                // the event.
                AdEvents.Listener listener = delegate;
                if (listener != null) {
                    listener.onAdStarted();
                }
            }
        });
    }

    @Override
    public final void onAdEnded() {
        // Valid is cleared before the guards, so every ended call invalidates, even a repeat or
        // one after release.
        valid.set(false);
        if (released) return;
        if (endedSent) return;
        endedSent = true;
        TaskScheduler.getInstance().post(new Runnable() {
            @Override
            public final void run() {
                AdEvents.Listener listener = delegate;
                if (listener != null) {
                    listener.onAdEnded();
                }
            }
        });
    }

    @Override
    public final void onAdLoaded() {
        if (released) return;
        if (loadedSent) return;
        loadedSent = true;
        AdEvents.Listener listener = delegate;
        if (listener != null) {
            listener.onAdLoaded();
        }
    }

    /**
     * Results are not deduplicated; each call is forwarded until release.
     */
    @Override
    public final void onAdResult(boolean isFailed) {
        if (released) return;
        AdEvents.Listener listener = delegate;
        if (listener != null) {
            listener.onAdResult(isFailed);
        }
    }

    @Override
    public final boolean onAdClick(String url, IOfferClickHandler handler) {
        // Clicks ignore released and the flags, so they can repeat. With no delegate the click is
        // reported as unhandled.
        AdEvents.Listener listener = delegate;
        if (listener != null) {
            return listener.onAdClick(url, handler);
        }
        return false;
    }

    public final void setDelegate(AdEvents.Listener listener) {
        delegate = listener;
    }

    /**
     * This does not reset released, so a released wrapper stays silent even after reactivation.
     */
    public final void reactivate() {
        valid.set(true);
        clearFlags();
    }

    public final void release() {
        delegate = null;
        valid.set(false);
        released = true;
    }

    public final boolean isValid() {
        return valid.get();
    }
}
