package com.torvolia.expressad.foundation.setup;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.torvolia.core.common.lifecycle.TaskScheduler;

/** Stand-in (closed ad SDK utils): the current network as the SDK's netstat code (0 none, 9 wifi, else the mobile code). */
public final class NetworkUtils {
    private NetworkUtils() {
    }

    public static int getNetworkType() {
        try {
            Context context = TaskScheduler.getInstance().getContext();
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = manager.getActiveNetworkInfo();
            if (info == null || !info.isConnected()) {
                return 0;
            }
            if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                return 9;
            }
            return NetworkTypeUtil.convertNetworkType(info.getSubtype());
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
