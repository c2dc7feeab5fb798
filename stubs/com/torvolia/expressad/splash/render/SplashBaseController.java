package com.torvolia.expressad.splash.render;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.torvolia.expressad.foundation.settings.AdUnitInfo;
import com.torvolia.expressad.splash.view.TUSplashView;

/**
 * Stand-in (closed ad SDK): base of the splash controllers. Holds the splash view and the
 * countdown: message 1 ticks once a second until the countdown reaches 0; the feedback dialog
 * pauses it while open.
 */
public abstract class SplashBaseController {
    protected final Context context;
    protected final String placementId;
    protected final String unitId;
    public TUSplashView splashView;
    public int countdown = 5;
    public boolean installAlertShowing;
    public boolean feedbackShowing;
    protected AdUnitInfo campaign;
    public final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1 && countdown > 0) {
                countdown--;
                if (countdown > 0) {
                    sendEmptyMessageDelayed(1, 1000L);
                }
            }
        }
    };

    public SplashBaseController(Context context, String placementId, String unitId) {
        this.context = context;
        this.placementId = placementId;
        this.unitId = unitId;
        this.splashView = new TUSplashView(context);
    }

    public abstract void onCampaignReady(AdUnitInfo campaign);

    /** Keeps the campaign and starts the countdown. */
    public void handleCampaign(AdUnitInfo campaign) {
        this.campaign = campaign;
        handler.removeMessages(1);
        if (countdown > 0) {
            handler.sendEmptyMessageDelayed(1, 1000L);
        }
    }

    public void onFeedbackOpened() {
        feedbackShowing = true;
        handler.removeMessages(1);
    }

    public void onFeedbackClosed() {
        feedbackShowing = false;
        if (countdown > 0 && !installAlertShowing) {
            handler.removeMessages(1);
            handler.sendEmptyMessageDelayed(1, 1000L);
        }
    }
}
