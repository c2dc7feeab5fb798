package com.torvolia.expressad.foundation.request;

import com.torvolia.expressad.foundation.network.request.error.RequestError;

/** Stand-in (closed ad SDK request stack): the delivery channel a request reports its stages and progress to. */
public interface ProgressListener {
    void onStart(Request2<?> request);

    void onCancel(Request2<?> request);

    void onFinish(Request2<?> request);

    void onProgress(Request2<?> request, long first, long second);

    void onSuccess(Request2<?> request, Response2<?> response);

    void onError(Request2<?> request, RequestError error);

    void onRetry(Request2<?> request);

    void onSkip(Request2<?> request);
}
