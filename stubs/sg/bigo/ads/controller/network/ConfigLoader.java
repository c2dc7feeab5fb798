package sg.bigo.ads.controller.network;

import java.util.Map;

import sg.bigo.ads.common.ClientInfo;
import sg.bigo.ads.controller.RequestCallback;
import sg.bigo.ads.controller.config.SdkConfig;

/**
 * Stand-in for the closed Bigo Ads SDK's config loader. The Bigo ad service is not rebuilt, so start()
 * answers the callback with a failure.
 */
public class ConfigLoader {
    private final RequestCallback callback;

    public ConfigLoader(Map<String, Object> params, ClientInfo clientInfo, SdkConfig config, RequestCallback callback) {
        this.callback = callback;
    }

    public void start() {
        callback.onFailed(0, 1000, 0, "Bigo ad service not available", null);
    }
}
