package com.torvolia.expressad.advanced.support;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.util.Base64;
import android.webkit.WebView;

import com.torvolia.core.express.js.JsInvoker;
import com.torvolia.expressad.atsignalcommon.windvane.JsBridge;
import com.torvolia.expressad.foundation.setup.NetworkTypeUtil;
import com.torvolia.expressad.foundation.constants.RewardConstants;

import org.json.JSONObject;

public class NetworkStatusReceiver extends BroadcastReceiver {

    private static final String TAG = "n";
    private WebView webView;
    private int networkType;

    public NetworkStatusReceiver(WebView webView) {
        this.webView = webView;
    }

    // Notify the WebView of network status changes
    private static void notifyNetstatChanged(WebView webView, int netType) {
        if (webView != null) {
            try {
                // Create a JSON object containing the network status
                JSONObject jSONObject = new JSONObject();
                jSONObject.put("netstat", netType);
                JsBridge.getInstance();
                // Call the JavaScript function on the WebView to notify of network status change
                JsInvoker.callJs(webView, "onNetstatChanged",
                        Base64.encodeToString(jSONObject.toString().getBytes(), 2));
            } catch (Throwable th) {
                // Ignore any errors
                th.getMessage();
            }
        }
    }

    // Method to detach the WebView from the receiver
    public final void detach() {
        webView = null;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            // Get the connectivity manager for the current context
            ConnectivityManager connectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager == null) {
                // If the connectivity manager is not available, notify the WebView with no network status
                notifyNetstatChanged(webView, 0);
            } else if (RewardConstants.networkInfoEnabled) {
                // Get the active network information
                NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                if (activeNetworkInfo == null) {
                    // If the active network information is not available, notify the WebView with no network status
                    notifyNetstatChanged(webView, 0);
                } else if (activeNetworkInfo.getState() != NetworkInfo.State.CONNECTING &&
                        activeNetworkInfo.getState() != NetworkInfo.State.DISCONNECTING) {
                    // If the network is not in a transitional state
                    if (activeNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                        // If the network type is Wi-Fi, notify the WebView with Wi-Fi status
                        notifyNetstatChanged(webView, 9);
                    } else {
                        // If the network type is not Wi-Fi, get the telephony manager for the current context
                        TelephonyManager telephonyManager = (TelephonyManager) context
                                .getSystemService(Context.TELEPHONY_SERVICE);
                        if (telephonyManager == null) {
                            // If the telephony manager is not available, notify the WebView with no network status
                            notifyNetstatChanged(webView, 0);
                            return;
                        }
                        // Get the network type from the telephony manager and convert it to a status code
                        networkType = NetworkTypeUtil.convertNetworkType(telephonyManager.getNetworkType());
                        notifyNetstatChanged(webView, networkType);
                    }
                }
            } else {
                // If the RewardConstants.networkInfoEnabled flag is not set, notify the WebView with no network status
                notifyNetstatChanged(webView, 0);
            }
        } catch (Throwable th) {
            // Ignore any errors
           th.getMessage();
        }
    }
}
