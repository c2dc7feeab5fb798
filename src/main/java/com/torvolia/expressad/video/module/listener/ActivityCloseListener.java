/*
 * Closes the hosting Activity when event 106 arrives, after first passing every event to the base
 * listener.
 */
package com.torvolia.expressad.video.module.listener;

import android.app.Activity;

import com.torvolia.expressad.foundation.settings.AdUnitInfo;

public final class ActivityCloseListener extends BaseNotifyListener {
    private Activity activity;
     private AdUnitInfo campaign;

    private ActivityCloseListener(Activity activity, AdUnitInfo campaign) {
        this.activity = activity;
        this.campaign = campaign;
    }
    @Override
    public final void onEvent(int event, Object obj) {
        super.onEvent(event, obj);

        switch (event) {
            case 106:
                // The finish happens only when both the Activity and the campaign given at
                // construction are non-null.
                if (activity != null && campaign != null) {
                    activity.finish();
                }
                break;
        }
    }
}
