/*
 * Sends a request through NoticeManager and adapts its RequestCallback to the simpler
 * RequestSender.Callback. On failure the code, sub-code and message are passed on while the event
 * id and data are dropped, and on success the code and message are dropped.
 */
package sg.bigo.ads.controller.request;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Map;

import sg.bigo.ads.common.ClientInfo;
import sg.bigo.ads.common.RequestSender;
import sg.bigo.ads.controller.RequestCallback;
import sg.bigo.ads.controller.config.SdkConfig;
import sg.bigo.ads.controller.network.NoticeManager;

public final class CallbackRequest extends ClickTarget {

    public CallbackRequest(@NonNull ClientInfo ctx, @Nullable SdkConfig config) {
        super(ctx, config);
    }

    @Override
    public final void request(@NonNull Map<String, Object> map, @Nullable RequestSender.Callback callback) {
        // clientInfo and sdkConfig are inherited from ClickTarget and set by the constructor.
        NoticeManager noticeManager = new NoticeManager(map, clientInfo, sdkConfig, new RequestCallback() {
            @Override // sg.bigo.ads.controller.RequestCallback
            public final void onFailed(int eventId, int code, int subCode, @NonNull String msg, @Nullable Object data) {
                RequestSender.Callback listener = callback;
                // A null callback is allowed, and the outcome is then simply discarded.
                if (listener != null) {
                    listener.onFailed(code, subCode, msg);
                }
            }

            @Override // sg.bigo.ads.controller.RequestCallback
            public final void onSuccess(int code, @NonNull String msg) {
                RequestSender.Callback listener = callback;
                if (listener != null) {
                    listener.onSuccess();
                }
            }
        });
        noticeManager.start();
    }
}
