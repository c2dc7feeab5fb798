/*
 * A process-wide singleton that fans preload events out to registered PreloadCallback listeners.
 * Download tasks call notifyProgress or notifyResult with a URL as the key, and every listener
 * registered at that moment receives the event, so each listener filters by key itself. Adding and
 * removing listeners are synchronized, while notification walks the copy-on-write list without
 * locking.
 */
package com.torvolia.basead.preload;

import com.torvolia.basead.error.AdError;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 预加载结果观察者
 */
class PreloadCallbackHub {


    /**
     * volatile is needed for the double-checked locking in getInstance, so other threads never see
     * a half-built instance.
     */
    private static volatile PreloadCallbackHub instance;

    public static final String TAG = "oo";

    private PreloadCallbackHub() {
    }

    public static PreloadCallbackHub getInstance() {
        if (instance == null) {
            synchronized (PreloadCallbackHub.class) {
                if (instance == null) {
                    instance = new PreloadCallbackHub();
                }
            }
        }
        return instance;
    }

    /**
     * Each notify loop walks a snapshot of this copy-on-write list. A callback can therefore add
     * or remove listeners without a ConcurrentModificationException, but a listener added
     * mid-notification misses the event in progress.
     */
    private List<PreloadCallback> listeners = new CopyOnWriteArrayList<>();

    /**
     * Matching uses reference identity, not equals, and only the first occurrence is removed.
     * addListener accepts duplicates, so a listener added twice has to be removed twice.
     */
    public final synchronized void removeListener(PreloadCallback listener) {
        final List<PreloadCallback> list = listeners;
        int index = -1;
        for (int i = 0, size = list.size(); i < size; i++) {
            if (listener == list.get(i)) {
                index = i;
                break;
            }
        }
        if (index != -1) {
            listeners.remove(index);
        }
    }

    public final synchronized void addListener(PreloadCallback listener) {
        listeners.add(listener);
    }

    public final void notifyProgress(String key, int progress) {
        final List<PreloadCallback> l = listeners;
        if (l != null) {
            for (PreloadCallback listener : l) {
                listener.onProgress(key, progress);
            }
        }
    }

    public final void notifyResult(String key, AdError error) {
        final List<PreloadCallback> l = listeners;
        if (l != null) {
            for (PreloadCallback listener : l) {
                listener.onResult(key, error);
            }
        }
    }


    public interface PreloadCallback {
        /**
         * The pid argument receives whatever key the notifier passed, which in this package is an
         * image or video URL.
         */
        void onProgress(String pid, int progress);

        void onResult(String pid, AdError error);
    }
}
