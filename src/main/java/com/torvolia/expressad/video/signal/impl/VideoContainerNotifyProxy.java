/*
 * Turns action notifications into UI effects: action 1 opens the container view's click view and
 * action 2 finishes the activity. Both targets come from the constructor, and a null target turns
 * its action into a no-op.
 */
package com.torvolia.expressad.video.signal.impl;

import android.app.Activity;

import com.torvolia.expressad.video.module.TUContainerView;

public final class VideoContainerNotifyProxy extends DefaultJSNotifyProxy {
    private Activity activity;
    private TUContainerView containerView;

    public VideoContainerNotifyProxy(Activity activity2, TUContainerView tUContainerView) {
        this.activity = activity2;
        this.containerView = tUContainerView;
    }

    @Override
    public final void onAction(int type, String str) {
        super.onAction(type, str);
        // This is the default click-view argument, kept when str is missing or not an integer;
        // e.g. str "3" gives showVideoClickView(3), while "abc" or null fails to parse and gives
        // showVideoClickView(1).
        int i = 1;
        // Any type other than 1 or 2 does nothing beyond the empty super call.
        if (type != 1) {
            if (type == 2 && this.activity != null) {
                this.activity.finish();
            }
        } else if (this.containerView != null) {
            try {
                i = Integer.valueOf(str);
            } catch (Throwable th) {
                th.printStackTrace();
            }
            this.containerView.showVideoClickView(i);
        }
    }
}
