/*
 * Tracks the current connection type and, for mobile connections, a network generation from 2 to
 * 5, in static fields that a connectivity broadcast receiver updates. register must be called with
 * a context before either value moves off -1, and readers simply poll the getters. Values are
 * written only when a broadcast reports a connected network, so after a disconnect they keep the
 * last connected state.
 */
package com.bytedance.sdk.shortplay.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.NetworkInfo;
import android.os.Build;
import android.text.TextUtils;

import com.bytedance.sdk.shortplay.core.DebugLog;

public final class NetworkMonitor {
    /**
     * -1 means no connected network has been reported yet; getConnectionType and getConnectedType
     * both return this same field.
     */
    private static int connectedType = -1;
    private static int networkGeneration = -1;

    public static int getNetworkGeneration() {
        return networkGeneration;
    }

    public static int setConnectedType(final int value) {
        connectedType = value;
        return value;
    }

    public static void register(final Context context) {
        try {
            IntentFilter filter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
            // The byte argument is ignored; it only selects the public constructor, which
            // delegates to the private one.
            ConnectivityReceiver receiver = new ConnectivityReceiver((byte) 0);

            // From API 33 the receiver is registered through ContextCompat as not exported; any
            // exception during registration is logged and swallowed, which leaves both values at
            // -1.
            if (Build.VERSION.SDK_INT >= 33) {
                androidx.core.content.ContextCompat.registerReceiver(context, receiver, filter,
                        androidx.core.content.ContextCompat.RECEIVER_NOT_EXPORTED);
            } else {
                context.registerReceiver(receiver, filter);
            }
        } catch (Exception e) {
            DebugLog.error("", e);
        }
    }

    public static int getConnectionType() {
        return connectedType;
    }

    public static int setNetworkGeneration(final int value) {
        networkGeneration = value;
        return value;
    }

    public static int getConnectedType() {
        return connectedType;
    }

    public static final class ConnectivityReceiver extends BroadcastReceiver {
        private ConnectivityReceiver() {
        }

        public ConnectivityReceiver(final byte unused) {
            this();
        }

        @Override
        public final void onReceive(final Context context, final Intent intent) {
            if (intent == null) {
                return;
            }

            NetworkInfo networkInfo = intent.getParcelableExtra("networkInfo");
            if (networkInfo == null) {
                return;
            }

            // Only CONNECTED broadcasts update state; for a non-mobile type the generation keeps
            // whatever it held before, for example 4 left over from an earlier mobile connection.
            if (networkInfo.getState() == NetworkInfo.State.CONNECTED) {
                setConnectedType(networkInfo.getType());
                // Type 0 is a mobile connection; map its subtype to a network generation
                if (getConnectedType() == 0) {
                    // Reset first so that a subtype matched by no case and no subtype name leaves
                    // -1 rather than a stale generation.
                    setNetworkGeneration(-1);
                    switch (networkInfo.getSubtype()) {
                        case 1:
                        case 2:
                        case 4:
                        case 7:
                        case 11:
                        case 16:
                            setNetworkGeneration(2);
                            return;
                        case 3:
                        case 5:
                        case 6:
                        case 8:
                        case 9:
                        case 10:
                        case 12:
                        case 14:
                        case 15:
                        case 17:
                            setNetworkGeneration(3);
                            return;
                        case 13:
                        case 18:
                            setNetworkGeneration(4);
                            return;
                        case 20:
                            setNetworkGeneration(5);
                            return;
                        default:
                            // Unlisted subtypes fall back to the subtype name; only the three
                            // names below count as generation 3, compared ignoring case.
                            String subtypeName = networkInfo.getSubtypeName();
                            if (!TextUtils.isEmpty(subtypeName) && (subtypeName.equalsIgnoreCase("TD-SCDMA") || subtypeName.equalsIgnoreCase("WCDMA") || subtypeName.equalsIgnoreCase("CDMA2000"))) {
                                setNetworkGeneration(3);
                            }
                    }
                }
            }

        }
    }
}
