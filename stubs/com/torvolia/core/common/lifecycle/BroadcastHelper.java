package com.torvolia.core.common.lifecycle;

import android.content.Context;
import android.content.Intent;

/** Stand-in (closed ad SDK core): sends the SDK's in-app broadcasts, limited to the app's package. */
public final class BroadcastHelper {
    private final Context context;

    private BroadcastHelper(Context context) {
        this.context = context.getApplicationContext();
    }

    public static BroadcastHelper getInstance(Context context) {
        return new BroadcastHelper(context);
    }

    public void sendBroadcast(Intent intent) {
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }
}
