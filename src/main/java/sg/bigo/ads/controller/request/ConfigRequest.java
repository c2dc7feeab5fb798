/*
 * Starts a ConfigLoader for the given parameter map and relays its outcome to the caller's
 * callback. A failure passes on its code, sub-code and message, and a success passes on nothing.
 */
package sg.bigo.ads.controller.request;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Map;

import sg.bigo.ads.common.ClientInfo;
import sg.bigo.ads.common.RequestSender;
import sg.bigo.ads.controller.RequestCallback;
import sg.bigo.ads.controller.config.SdkConfig;
import sg.bigo.ads.controller.network.ConfigLoader;

public final class ConfigRequest extends ClickTarget {

    public ConfigRequest(@NonNull ClientInfo ctx, @Nullable SdkConfig config) {
        super(ctx, config);
    }

    @Override
    public final void request(@NonNull Map<String, Object> map, RequestSender.Callback callback) {
        // Unlike CallbackRequest, the callback is used without a null check. Callers must pass a
        // non-null one, or the relay throws when the loader reports back.
        final ConfigLoader configLoader = new ConfigLoader(map, clientInfo, sdkConfig, new RequestCallback() {
            @Override // sg.bigo.ads.controller.RequestCallback
            public final void onFailed(int eventId, int code, int subCode, @NonNull String msg, @Nullable Object data) {
                callback.onFailed(code, subCode, msg);
            }

            @Override // sg.bigo.ads.controller.RequestCallback
            public final void onSuccess(int code, @NonNull String msg) {
                callback.onSuccess();
            }
        });
        configLoader.start();
    }
}
