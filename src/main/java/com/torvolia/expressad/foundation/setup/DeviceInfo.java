package com.torvolia.expressad.foundation.setup;

import android.content.Context;

import org.json.JSONObject;

/**
 * The {@code DeviceInfo} class extends {@link BaseDeviceInfo}, providing methods to
 * retrieve device-specific information. It overrides the {@code getDeviceInfo} method
 * to return a JSON representation of the device's information.
 */
public final class DeviceInfo extends BaseDeviceInfo {
    public DeviceInfo(Context context) {
        super(context);
    }

    /**
     * Returns a JSON representation of the device's information.
     *
     * @return A JSON object containing the device's information.
     */
    @Override
    public final JSONObject getDeviceInfo() {
        return super.getDeviceInfo();
    }
}
