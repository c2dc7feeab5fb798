package com.torvolia.core.common.adclose;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/** Stand-in (closed ad SDK core): tells registered listeners that a placement's ad was closed from outside. */
public final class AdCloseNotifier {
    private static final AdCloseNotifier INSTANCE = new AdCloseNotifier();
    private final Map<String, List<CloseListener>> listeners = new ConcurrentHashMap<>();

    public static AdCloseNotifier getInstance() {
        return INSTANCE;
    }

    public void register(String placementId, CloseListener listener) {
        listeners.computeIfAbsent(placementId, k -> new CopyOnWriteArrayList<>()).add(listener);
    }

    public void notifyClosed(String placementId) {
        List<CloseListener> registered = listeners.get(placementId);
        if (registered != null) {
            for (CloseListener listener : registered) {
                listener.onPlacementClosed(placementId);
            }
        }
    }

    public interface CloseListener {
        void onPlacementClosed(String placementId);
    }
}
