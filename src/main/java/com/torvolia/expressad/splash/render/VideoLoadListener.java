/*
 * Translates the video download result for one campaign into messages on the loader's handler.
 * Success sends what 1, carrying the campaign and the resource type in arg1. Failure first marks
 * the load failed and reports AdError 880006. It then sends what 2 with a Bundle holding the
 * campaign, the error message and type 2.
 */
package com.torvolia.expressad.splash.render;

import android.os.Bundle;
import android.os.Message;

import com.torvolia.expressad.foundation.errors.AdError;
import com.torvolia.expressad.foundation.settings.AdUnitInfo;
import com.torvolia.expressad.videocommon.download.task.VideoLoadCallback;

final class VideoLoadListener implements VideoLoadCallback {
    final SplashLoader loader;
    final AdUnitInfo campaign;
    final int resourceType;

    public VideoLoadListener(SplashLoader loader2, AdUnitInfo campaignEx, int i) {
        loader = loader2;
        campaign = campaignEx;
        resourceType = i;
    }

    @Override
    public final void onSuccess(String md5) {
        // Message.obtain takes a Message from the platform pool; the handler recycles it after
        // dispatch.
        Message message = Message.obtain();
        message.what = 1;
        message.obj = campaign;
        message.arg1 = resourceType;
        SplashLoader.getHandler(loader).sendMessage(message);
    }

    @Override
    public final void onError(String msg, String videoUrl) {
        AdError adError = new AdError(880006);
        SplashLoader.markLoadFailed(loader);
        SplashLoader.reportError(loader, adError, campaign);

        Message message = Message.obtain();
        message.what = 2;
        Bundle arg = new Bundle();
        arg.putSerializable("campaignex", campaign);
        arg.putString("msg", msg);
        // Type 2 distinguishes this failure from the type 1 failure that VideoReadyListener sends
        // with the same what 2 and the same keys.
        arg.putInt("type", 2);
        message.obj = arg;
        SplashLoader.getHandler(loader).sendMessage(message);
    }
}
