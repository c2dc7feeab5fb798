package com.torvolia.expressad.network;

import com.torvolia.expressad.foundation.settings.AdUnitInfo;
import com.torvolia.expressad.model.FetchResult;

/** Stand-in (closed ad SDK): the SDK's own tcp transport for click URLs, which is not rebuilt; a fetch reports that. */
public final class VideoModuleCore {
    public FetchResult fetch(String url, AdUnitInfo unitInfo, boolean isServer, boolean isBidding) {
        FetchResult result = new FetchResult();
        result.errorMessage = "tcp transport not available";
        return result;
    }
}
