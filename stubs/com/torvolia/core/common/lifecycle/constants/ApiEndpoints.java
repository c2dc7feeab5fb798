/*
 * Stand-in for the closed ad SDK's endpoint constants (com.torvolia.core.common.lifecycle.constants).
 * The closed service cannot be had: placeholder hosts that answer nothing.
 */
package com.torvolia.core.common.lifecycle.constants;

public final class ApiEndpoints {
    public static final String DEFAULT_URL = "https://api.sdkserver.example/v1/placement";
    public static final String ALTERNATE_URL = "https://api2.sdkserver.example/v1/placement";
    public static final String STATE_URL = "https://state.sdkserver.example/v1/state";
    public static final String STATE_URL_CN = "https://state-cn.sdkserver.example/v1/state";
}
