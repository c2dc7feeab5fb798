package com.torvolia.expressad.network;

import android.content.Context;

/**
 * Stand-in (closed ad SDK): hands a resolved click URL to the SDK's page loader, which may
 * redirect further. Without that loader the URL given is the final one: it is offered to the
 * listener's URL check, and, when not taken there, reported as loaded with its content.
 */
public class SocketDispatcher {
    public void dispatch(String unitId, String requestId, Context context, String url, Listener listener) {
        dispatch(unitId, requestId, context, url, null, listener);
    }

    public void dispatch(String unitId, String requestId, Context context, String url, String content, Listener listener) {
        if (listener == null || listener.isCancelled()) {
            return;
        }
        if (!listener.onUrlCheck(url)) {
            listener.onSuccess(url, content);
        }
    }

    /** Callbacks of one dispatch. */
    public interface Listener {
        boolean onUrlCheck(String url);

        boolean onRedirect(String url);

        void onSuccess(String url, String content);

        void onDetails(String url, String summary, String content);

        boolean isCancelled();
    }

    /** The same callbacks under the redirect loader's names. */
    public abstract static class RedirectListener implements Listener {
        public abstract boolean onLoad(String url);

        public abstract boolean isCanceled();

        public abstract void onFinish(String url, String content);

        public abstract void onError(String url, String summary, String content);

        @Override
        public final boolean onUrlCheck(String url) {
            return onLoad(url);
        }

        @Override
        public final void onSuccess(String url, String content) {
            onFinish(url, content);
        }

        @Override
        public final void onDetails(String url, String summary, String content) {
            onError(url, summary, content);
        }

        @Override
        public final boolean isCancelled() {
            return isCanceled();
        }
    }
}
