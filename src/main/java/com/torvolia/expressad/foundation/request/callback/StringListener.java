/*
 * Base listener for String responses. onSuccess is a final no-op, and onError is final and only
 * hands the error to ErrorLogger.log. Subclasses cannot change these two callbacks and must supply
 * warmUp and reset.
 */
package com.torvolia.expressad.foundation.request.callback;

import com.torvolia.expressad.foundation.request.ListenerAdapter;
import com.torvolia.expressad.foundation.request.Response2;
import com.torvolia.expressad.foundation.network.request.error.RequestError;
import com.torvolia.expressad.foundation.net.request.log.ErrorLogger;

/**
 * 响应监听基础类
 */
public abstract class StringListener extends ListenerAdapter<String> {
    private static final String TAG = "m";

    @Override
    public final void onSuccess(Response2<String> response) {

    }

    @Override
    public final void onError(RequestError error) {
        ErrorLogger.log(error);
    }

    public abstract void warmUp();

    public abstract void reset();
}
