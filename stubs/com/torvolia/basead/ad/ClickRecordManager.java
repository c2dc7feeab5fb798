package com.torvolia.basead.ad;

import android.content.Context;

import com.torvolia.core.common.bidding.OfferClickInfo;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the closed ad SDK's click record store: keeps the clicked offers of this process by id.
 */
public class ClickRecordManager {
    private static ClickRecordManager instance;
    private final Map<Object, OfferClickInfo> records = new ConcurrentHashMap<>();

    public static synchronized ClickRecordManager getInstance(Context context) {
        if (instance == null) {
            instance = new ClickRecordManager();
        }
        return instance;
    }

    /** Records live in memory only, so there is nothing stored to load. */
    public void load() {
    }

    public void record(Object offerId, OfferClickInfo offer) {
        if (offerId != null && offer != null) {
            records.put(offerId, offer);
        }
    }
}
