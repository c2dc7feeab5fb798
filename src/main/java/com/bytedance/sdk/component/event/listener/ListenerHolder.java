/*
 * Process-wide holder for one EventListener, created lazily with double-checked locking. Both
 * fields are volatile, so a listener set on one thread is visible to readers on other threads.
 */
package com.bytedance.sdk.component.event.listener;

public class ListenerHolder {
    private static volatile ListenerHolder instance;
    private volatile EventListener listener;

    private ListenerHolder() {
    }

    public static ListenerHolder getInstance() {
        if (instance == null) {
            synchronized (ListenerHolder.class) {
                if (instance == null) {
                    instance = new ListenerHolder();
                }
            }
        }

        return instance;
    }

    public void setListener(EventListener listener) {
        this.listener = listener;
    }

    /**
     * Null until setListener is called; each later set replaces the earlier listener.
     */
    public EventListener getListener() {
        return listener;
    }
}
