/*
 * Sends a report through PreloadReporter for the stored AdResult, either once or on every call,
 * depending on the cache policy. The constructor derives the repeat flag, and setAdResult must be
 * called before report has any effect.
 */
package com.torvolia.basead.adstate;

import com.torvolia.basead.ad.PreloadReporter;
import com.torvolia.basead.result.AdResult;
import com.torvolia.core.common.bidding.CacheConfig;
import com.torvolia.core.common.bidding.CacheSetting;
import com.torvolia.core.common.bidding.OfferClickInfo;

/**
 * 广告状态点上报/辅助管理器。
 */
public class AdReporter {
    private final String tag = "mn";

    /**
     * Passed unchanged to PreloadReporter with each report; may be null.
     */
    private OfferClickInfo config;
    private CacheConfig info;
    private boolean sendOnSuccess;
    private boolean reported;
    private AdResult adResult;

    public AdReporter(OfferClickInfo config, CacheConfig info) {
        this.config = config;
        this.info = info;
        this.sendOnSuccess = false;
        this.reported = false;

        if (info != null) {
            CacheSetting policy = info.policy;
            if (policy != null) {
                // Repeats are allowed for any send mode other than 2. With no config or no policy
                // the flag stays false, so only the first report is sent.
                sendOnSuccess = policy.getSendMode() != 2;
            }
        }
    }

    public final void report() {
        AdResult result = adResult;
        if (result == null) {
            // With no result yet, nothing is sent and reported stays false.
            return;
        }
        // 仅当允许重复上报或尚未上报时发送
        if (sendOnSuccess || !reported) {
            // This is set before the send, so when repeats are off, later calls are skipped even
            // if the send throws.
            reported = true;
            PreloadReporter.handleAdClick(9, config, result);
        }
    }

    public final AdResult getAdResult() {
        return adResult;
    }

    public final void setAdResult(AdResult result) {
        adResult = result;
    }
}
