package com.torvolia.expressad.videocommon.cache;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Stand-in (closed ad SDK): the URL to load for a template URL (a cached copy when one is known, else the URL itself). */
public final class TemplateUrlCache {
    private static final TemplateUrlCache INSTANCE = new TemplateUrlCache();
    private final Map<String, String> urls = new ConcurrentHashMap<>();

    public static TemplateUrlCache getInstance() {
        return INSTANCE;
    }

    public String getUrl(String templateUrl) {
        String cached = templateUrl == null ? null : urls.get(templateUrl);
        return cached != null ? cached : templateUrl;
    }
}
