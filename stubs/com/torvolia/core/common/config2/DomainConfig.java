/* Stand-in for the closed ad SDK's API host config (com.torvolia.core.common.config2): placeholder host of the closed service. */
package com.torvolia.core.common.config2;

public class DomainConfig {
    private static final DomainConfig INSTANCE = new DomainConfig();

    public static DomainConfig getInstance() {
        return INSTANCE;
    }

    public String getApiHost() {
        return "api.sdkserver.example";
    }

    public String resolveUrl(String url, String host) {
        return url;
    }
}
