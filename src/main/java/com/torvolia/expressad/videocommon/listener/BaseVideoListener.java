/*
 * Video listener base that lets a close take effect only once: onClose sets a volatile flag and
 * ignores later calls. The constructor records close_scene 4 in params and registers with
 * AdCloseNotifier. If the same placement is closed from outside before onClose has run,
 * close_scene becomes 3 and onClose is called with no reward.
 */
package com.torvolia.expressad.videocommon.listener;

import android.text.TextUtils;

import com.torvolia.core.common.adclose.AdCloseNotifier;

import java.util.Map;

public abstract class BaseVideoListener implements VideoListener {
    private volatile boolean closed = false;
    private final String placementId;

    public BaseVideoListener(Map<String, Object> params, String placementId) {

        this.placementId = placementId;
        // With an empty placement id, neither close_scene nor the notifier registration is set up.
        if (TextUtils.isEmpty(placementId)) {
            return;
        }

        if (params != null) {
            params.put("close_scene", 4);
        }

        AdCloseNotifier.getInstance().register(placementId, new AdCloseNotifier.CloseListener() {
            @Override
            public final void onPlacementClosed(String pid) {
                // closed from outside before the ad reported its own close
                if (placementId.equals(pid) && !closed) {
                    if (params != null) {
                        params.put("close_scene", 3);
                    }
                    onClose(false, "", 0.0f);
                }
            }
        });
    }

    @Override
    public void onClose(boolean isCompleteView, final String reward, final float rate) {
        if (closed) {
            return;
        }
        closed = true;


    }
}
