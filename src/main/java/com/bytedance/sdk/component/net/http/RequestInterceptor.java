/*
 * HttpClient that creates UrlConnectionCall objects and decides which of two dispatchers queues
 * each call. The ExecutorDispatcher falls back to the DefaultDispatcher's executor, so both routes
 * run on that executor unless a provider supplies another. getDispatcher always returns the
 * default one.
 */
package com.bytedance.sdk.component.net.http;

import android.text.TextUtils;

import com.bytedance.sdk.component.net.core.Call;
import com.bytedance.sdk.component.net.core.Dispatcher;
import com.bytedance.sdk.component.net.core.HttpClient;
import com.bytedance.sdk.component.net.core.Request;

public class RequestInterceptor extends HttpClient {
    public ExecutorDispatcher dispatcher;
    public DefaultDispatcher results;

    public RequestInterceptor(HttpClient.Builder builder) {
        super(builder);
        this.results = new DefaultDispatcher();
        dispatcher = new ExecutorDispatcher(this.results.getExecutorService());
    }

    @Override
    public Dispatcher getDispatcher() {
        return results;
    }

    @Override
    public Call newCall(Request chain) {
        chain.setClient(this);
        if (chain.getHttpUrl() == null || chain.getHttpUrl().getUrl() == null || TextUtils.isEmpty(chain.getHttpUrl().getUrl().toString())) {
            return null;
        }

        Call call;
        // The provider route requires a provider that is set, enabled and currently returns an
        // executor, and a request whose tag is not "setting"; every other request goes to the
        // default dispatcher.
        if (dispatcher.provider != null && dispatcher.provider.isEnabled() && dispatcher.hasProvider() && !"setting".equals(chain.getTag())) {
            call = new UrlConnectionCall(chain, dispatcher);
            dispatcher.getReadyCalls().add(call);
        } else {
            call = new UrlConnectionCall(chain, results);
            results.getReadyCalls().add(call);
        }
        return call;
    }
}
