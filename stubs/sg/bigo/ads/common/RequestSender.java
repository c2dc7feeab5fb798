package sg.bigo.ads.common;

import java.util.Map;

/**
 * Stand-in for the closed Bigo Ads SDK's request sender.
 */
public interface RequestSender {
    void request(Map<String, Object> params, Callback callback);

    /** Result of one request. */
    interface Callback {
        void onSuccess();

        void onFailed(int code, int subCode, String message);
    }
}
