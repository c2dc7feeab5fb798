package sg.bigo.ads.controller.landing;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import sg.bigo.ads.ad.BaseAd;

/**
 * Stand-in for the closed Bigo Ads SDK's store of the ads an ad screen is opened for, by id.
 */
public final class AdStore {
    private static final Map<Integer, BaseAd<?, ?>> ADS = new ConcurrentHashMap<>();

    private AdStore() {
    }

    public static BaseAd<?, ?> getAd(int id) {
        return ADS.get(id);
    }

    public static void clear() {
        ADS.clear();
    }
}
