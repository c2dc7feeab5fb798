/*
 * Relays feedback dialog events from the splash controller to its web page. Each callback first
 * tells the owning controller whether the dialog closed or opened. It then builds a small JSON
 * payload, wraps it with ClickTarget.wrap using code 2, and sends it to the page's
 * onFeedbackAlertStatusNotify function through the splash webview. Cancel and submit both report
 * status 2 and call onFeedbackClosed; confirm reports status 1 and calls onFeedbackOpened.
 */
package com.torvolia.expressad.splash.render;

import com.ss.ttvideoengine.ClickTarget;
import com.torvolia.core.common.lifecycle.TaskScheduler;
import com.torvolia.expressad.foundation.feedback.FeedbackListener;

import org.json.JSONObject;

final class FeedbackStatusListener implements FeedbackListener {
    final SplashBaseController owner;

    public FeedbackStatusListener(SplashBaseController owner) {
        this.owner = owner;
    }

    @Override
    public final void onCancel() {
        // The controller is notified before the payload is built, so its state changes even when
        // building the JSON fails.
        owner.onFeedbackClosed();
        String result = "";
        try {
            JSONObject payload = new JSONObject();
            // The status key is added only when the scheduler holds a context; without one the
            // page receives the empty object "{}".
            if (TaskScheduler.getInstance().getContext() != null) {
                payload.put("status", 2);
            }
            // If building the JSON throws, result stays the empty string, and that empty string is
            // what gets wrapped and sent.
            result = payload.toString();
        } catch (Throwable ignored) {
            ignored.getMessage();
        }
        String callback = ClickTarget.wrap(2, result);
        com.torvolia.core.express.js.JsCallHelper.callJs(owner.splashView.getSplashWebview(), "onFeedbackAlertStatusNotify", callback);
    }

    @Override
    public final void onSubmit() {
        owner.onFeedbackClosed();
        String result = "";
        try {
            JSONObject payload = new JSONObject();
            if (TaskScheduler.getInstance().getContext() != null) {
                payload.put("status", 2);
            }
            result = payload.toString();
        } catch (Throwable ignored) {
            ignored.getMessage();
        }
        String callback = ClickTarget.wrap(2, result);
        com.torvolia.core.express.js.JsCallHelper.callJs(owner.splashView.getSplashWebview(), "onFeedbackAlertStatusNotify", callback);
    }

    @Override
    public final void onConfirm() {
        // Confirm is the only event that reports the dialog as opened, using status 1.
        owner.onFeedbackOpened();
        String result = "";
        try {
            JSONObject payload = new JSONObject();
            if (TaskScheduler.getInstance().getContext() != null) {
                payload.put("status", 1);
            }
            result = payload.toString();
        } catch (Throwable ignored) {
            ignored.getMessage();
        }
        String callback = ClickTarget.wrap(2, result);
        com.torvolia.core.express.js.JsCallHelper.callJs(owner.splashView.getSplashWebview(), "onFeedbackAlertStatusNotify", callback);
    }
}
