/*
 * Routes every ProgressListener callback onto the thread of the Handler given to the constructor,
 * by wrapping handler.post in an Executor. Start, cancel, finish and progress events post a
 * runnable that calls the matching notify method on the Request2. Success and error both go
 * through DeliveryTask: an error is first wrapped into a Response2, so one task decides between
 * response and error delivery. Because the work is posted, the Request2 methods run later on the
 * handler's thread, not on the caller's thread.
 */
package com.torvolia.expressad.foundation.request;

import android.os.Handler;

import com.torvolia.expressad.foundation.network.request.error.RequestError;

import java.util.concurrent.Executor;

/**
 * Delivers request callbacks through the given Handler.
 */
public class HandlerDelivery implements ProgressListener {
    private final Executor executor;
    private final String tag = "o0";

    public HandlerDelivery(final Handler handler) {
        // Each execute call becomes a handler.post, so tasks run in posting order on the handler's
        // looper thread.
        executor = new Executor() {
            @Override
            public final void execute(Runnable runnable) {
                handler.post(runnable);
            }
        };
    }

    @Override
    public final void onStart(final Request2<?> request) {
        if (executor != null) executor.execute(new Runnable() {
            @Override
            public final void run() {
                request.notifyStart();
            }
        });
    }

    @Override
    public final void onCancel(final Request2<?> request) {
        if (executor != null) executor.execute(new Runnable() {
            @Override
            public final void run() {
                request.notifyCancel();
            }
        });
    }

    @Override
    public final void onFinish(final Request2<?> request) {
        if (executor != null) executor.execute(new Runnable() {
            @Override
            public final void run() {
                request.notifyFinish();
            }
        });
    }

    @Override
    public final void onProgress(final Request2<?> request, final long done, final long total) {
        if (executor != null) executor.execute(new Runnable() {
            @Override
            public final void run() {
                request.notifyProgress(done, total);
            }
        });
    }

    @Override
    public final void onSuccess(Request2<?> request, Response2<?> response) {
        if (executor != null) executor.execute(new DeliveryTask(request, response));
    }

    @Override
    public final void onError(Request2<?> request, RequestError error) {
        if (executor != null) {
            // The error is wrapped so that DeliveryTask can tell the cases apart by response.error
            // being non-null.
            Response2 errorResponse = Response2.fromError(error);
            executor.execute(new DeliveryTask(request, errorResponse));
        }
    }

    @Override
    public final void onRetry(final Request2<?> request) {
        if (executor != null) executor.execute(new Runnable() {
            @Override
            public final void run() {

            }
        });
    }

    @Override
    public final void onSkip(final Request2<?> request) {
        if (executor != null) executor.execute(new Runnable() {
            @Override
            public final void run() {
            }
        });
    }

    /**
     * Runs on the handler thread and performs the final delivery of one response or error to its
     * request.
     */
    public final class DeliveryTask implements Runnable {
        private final Request2 request;
        private final Response2 response;

        public DeliveryTask(@SuppressWarnings("rawtypes") Request2 request, @SuppressWarnings("rawtypes") Response2 response) {
            this.request = request;
            this.response = response;
        }

        @Override
        public final void run() {
            // Cancellation is checked when the task runs, not when it was posted. A request
            // canceled in between still gets finish() and notifyCancel(), but no response or error
            // is delivered.
            if (request.isCanceled()) {
                request.finish();
                request.notifyCancel();
            } else {
                // A Response2 with no error is treated as a success; one built through fromError
                // carries the error and takes the deliverError branch.
                if (response.error == null) {
                    request.deliverResponse(response);
                } else {
                    request.deliverError(response.error);
                }
                // The request is finished only after the result was delivered, then listeners get
                // notifyFinish.
                request.finish();
                request.notifyFinish();
            }
        }
    }
}
