package sg.bigo.ads.controller.request;

import sg.bigo.ads.common.ClientInfo;
import sg.bigo.ads.common.RequestSender;
import sg.bigo.ads.controller.config.SdkConfig;

/**
 * Stand-in for the closed Bigo Ads SDK's base of its request senders: the client info and SDK config
 * a request is built from.
 */
public abstract class ClickTarget implements RequestSender {
    protected final ClientInfo clientInfo;
    protected final SdkConfig sdkConfig;

    public ClickTarget(ClientInfo clientInfo, SdkConfig sdkConfig) {
        this.clientInfo = clientInfo;
        this.sdkConfig = sdkConfig;
    }
}
