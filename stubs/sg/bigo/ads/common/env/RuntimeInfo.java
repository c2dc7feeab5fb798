package sg.bigo.ads.common.env;

import java.util.UUID;

/**
 * Stand-in for the closed Bigo Ads SDK's runtime id: one random id per process.
 */
public final class RuntimeInfo {
    private static final String RUNTIME_ID = UUID.randomUUID().toString();

    private RuntimeInfo() {
    }

    public static String getRuntimeId() {
        return RUNTIME_ID;
    }
}
