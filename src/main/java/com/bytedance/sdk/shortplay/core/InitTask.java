package com.bytedance.sdk.shortplay.core;

import com.bytedance.sdk.shortplay.api.PSSDK;

/** Runs once init is done: makes sure an access token is held, then lets the request go on. */
final class InitTask implements Runnable {
    private final PSSDK.ActionResultListener listener;

    InitTask(PSSDK.ActionResultListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        if (SdkConfig.getInitState() != 2) {
            listener.onFail(PSSDK.ErrorInfo.SDK_NOT_INITIALIZED);
            return;
        }
        AccessTokenManager.fetchToken(listener);
    }
}
