/* Stand-in for the closed ad SDK's record of network SDK versions (com.torvolia.core.common.support). */
package com.torvolia.core.common.support;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class NetworkSdkVersions {
    private static final Map<Integer, String> VERSIONS = new ConcurrentHashMap<>();

    public static void save(int networkFirmId, String version) {
        if (version != null) VERSIONS.put(networkFirmId, version);
    }
}
