/*
 * Handles the final readiness result for a campaign's video. A ready result flags the splash
 * view's video as ready, tells SplashLoader the video load finished, and sends what 3 with the
 * campaign to the loader's handler. A failure flags the video as not ready, marks the load failed,
 * calls onVideoFailed and reports AdError 880004 with the message. It then calls
 * onVideoLoadFinished and sends what 2 with a Bundle of campaign, message and type 1.
 */
package com.torvolia.expressad.splash.render;

import android.os.Bundle;
import android.os.Message;

import com.torvolia.expressad.foundation.errors.AdError;
import com.torvolia.expressad.foundation.settings.AdUnitInfo;
import com.torvolia.expressad.videocommon.listener.ResultCallback;

final class VideoReadyListener implements ResultCallback {
    final SplashLoader loader;
    final AdUnitInfo campaign;

    public VideoReadyListener(SplashLoader loader2, AdUnitInfo campaignEx) {
        this.loader = loader2;
        this.campaign = campaignEx;
    }

    @Override
    public final void onResult(String md5) {

        // getSplashView is used without a check, so the loader must still have its splash view
        // when this fires.
        SplashLoader.getSplashView(loader).setVideoReady(true);
        SplashLoader.onVideoLoadFinished();

        Message msg = Message.obtain();
        msg.obj = campaign;
        msg.what = 3;
        SplashLoader.getHandler(loader).sendMessage(msg);
    }

    @Override
    public final void onResultDetail(String errorMsg, String detail) {
        SplashLoader.getSplashView(loader).setVideoReady(false);

        AdError adError = new AdError(880004);
        adError.setMessage(errorMsg);
        SplashLoader.markLoadFailed(loader);
        SplashLoader.onVideoFailed(loader);
        SplashLoader.reportError(loader, adError, campaign);
        // onVideoLoadFinished is called on both paths, so each result, success or failure, gives
        // the finished signal.
        SplashLoader.onVideoLoadFinished();
        Message message = Message.obtain();
        Bundle bundle = new Bundle();
        bundle.putSerializable("campaignex", campaign);
        bundle.putString("msg", errorMsg);
        bundle.putInt("type", 1);
        message.obj = bundle;
        message.what = 2;
        SplashLoader.getHandler(loader).sendMessage(message);
    }


}
