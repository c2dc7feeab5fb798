package sg.bigo.ads.controller;

/**
 * Stand-in for the closed Bigo Ads SDK's request result callback.
 */
public interface RequestCallback {
    void onSuccess(int code, String message);

    void onFailed(int eventId, int code, int subCode, String message, Object data);
}
