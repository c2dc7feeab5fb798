/*
 * Holds a failed request's numeric status code and its network response; the public constructor
 * leaves message null, so only the private three-argument constructor sets a message.
 */
package com.torvolia.expressad.foundation.network.request.error;

import com.torvolia.expressad.foundation.network.request.http.NetworkResponse;

public final class RequestError extends Exception {
    public String message;
    public NetworkResponse networkResponse;
    public int statusCode;

    public RequestError(int status, NetworkResponse response) {
        statusCode = status;
        networkResponse = response;
    }

    private RequestError(int status, NetworkResponse response, String message) {
        statusCode = status;
        networkResponse = response;
        this.message = message;
    }
}
