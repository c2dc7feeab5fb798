/*
 * Chain that walks a list of interceptors by index and hands itself to each one, so an interceptor
 * continues by calling proceed with the same or a replaced request.
 */
package com.bytedance.sdk.component.net.http;

import com.bytedance.sdk.component.net.core.Interceptor;
import com.bytedance.sdk.component.net.core.Request;
import com.bytedance.sdk.component.net.core.Response;

import java.io.IOException;
import java.util.List;

public class InterceptorChain implements Interceptor.Chain {

    int index = 0;
    List<Interceptor> interceptors;
    Request request;

    public InterceptorChain(List<Interceptor> interceptors, Request request) {
        this.interceptors = interceptors;
        this.request = request;
    }


    @Override
    public Response proceed(Request request) throws IOException {
        this.request = request;
        index++;
        if (index >= interceptors.size()) {
            return null;
        }
        return interceptors.get(index).intercept(this);
    }

    @Override
    public Request request() {
        return request;
    }
}
