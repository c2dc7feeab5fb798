package com.torvolia.expressad.foundation.request;

import com.torvolia.expressad.foundation.net.http.stack.HttpStack;
import com.torvolia.expressad.foundation.network.request.error.RequestError;
import com.torvolia.expressad.foundation.network.request.http.HttpResponse;
import com.torvolia.expressad.foundation.network.request.http.NetworkResponse;

import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in (closed ad SDK request stack): runs each added request on a worker thread through an
 * HttpStack and reports start, progress, result and finish to the delivery.
 */
public final class RequestQueue {
    private final HttpStack stack;
    private final ProgressListener delivery;
    private final ExecutorService executor = Executors.newFixedThreadPool(4);

    public RequestQueue(HttpStack stack, ProgressListener delivery) {
        this.stack = stack;
        this.delivery = delivery;
    }

    public <T> void add(final Request2<T> request) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                perform(request);
            }
        });
    }

    private <T> void perform(Request2<T> request) {
        delivery.onStart(request);
        NetworkResponse networkResponse = null;
        try {
            HttpResponse response = stack.performRequest(request);
            int status = response.getStatusCode();
            if (status < 200 || status > 299) {
                if (response.getContent() != null) {
                    response.getContent().close();
                }
                delivery.onError(request, new RequestError(status, new NetworkResponse(status, null, response.getHeaders())));
                return;
            }
            byte[] data = request.download(response, delivery);
            networkResponse = new NetworkResponse(status, data, response.getHeaders());
            delivery.onSuccess(request, request.parseNetworkResponse(networkResponse));
        } catch (IOException | RuntimeException e) {
            delivery.onError(request, new RequestError(-1, networkResponse));
        }
    }
}
