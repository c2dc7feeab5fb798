package com.torvolia.expressad.foundation.request;

import com.torvolia.expressad.foundation.network.request.error.RequestError;
import com.torvolia.expressad.foundation.network.request.http.NetworkResponse;

/** Stand-in (closed ad SDK request stack): a parsed result or the error that replaced it. */
public final class Response2<T> {
    public final T result;
    public final NetworkResponse response;
    public final RequestError error;

    private Response2(T result, NetworkResponse response, RequestError error) {
        this.result = result;
        this.response = response;
        this.error = error;
    }

    public static <T> Response2<T> success(T result, NetworkResponse response) {
        return new Response2<>(result, response, null);
    }

    public static <T> Response2<T> error(RequestError error) {
        return new Response2<>(null, error == null ? null : error.networkResponse, error);
    }

    public static <T> Response2<T> fromError(RequestError error) {
        return error(error);
    }
}
