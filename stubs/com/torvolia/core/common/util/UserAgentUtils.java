package com.torvolia.core.common.util;

/** Stand-in (closed ad SDK core): the User-Agent sent with ad requests, the system's HTTP agent. */
public final class UserAgentUtils {
    private UserAgentUtils() {
    }

    public static String getUserAgent() {
        String agent = System.getProperty("http.agent");
        return agent == null ? "" : agent;
    }
}
