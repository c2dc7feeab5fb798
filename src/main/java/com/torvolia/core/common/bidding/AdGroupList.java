/*
 * Holds the cached ads of one placement as a list and answers questions about its first entry:
 * price, offer, expiry and validity. Every method that touches the list is synchronized on the
 * instance, and a null or empty list gives 0, null or false rather than throwing. setPriority
 * writes one priority into every offer, and destroyAll reports each entry before scheduling its
 * teardown.
 */
package com.torvolia.core.common.bidding;

import com.torvolia.core.bid.notice.NetworkSender;
import com.torvolia.core.common.support.AdPriceUtil;

import java.util.List;

/**
 * 广告列表的辅助类，主要是对广告进行一个封装
 */
public final class AdGroupList {
    /**
     * 广告位id
     */
    private String placementId;
    /**
     * 广告信息类的集合
     */
    private List<AdCacheInfo> items;

    /**
     * The list is stored as given, so changes made through the caller's reference show up here and
     * remove works on that same list.
     */
    public AdGroupList(String placementId, List<AdCacheInfo> items) {
        this.placementId = placementId;
        this.items = items;
    }

    private synchronized double getFirstPrice() {
        AdCacheInfo adCacheInfo = (items != null && items.size() > 0) ? items.get(0) : null;
        return adCacheInfo != null ? AdPriceUtil.getPrice(adCacheInfo.getAdapter().getUnitGroupInfo()) : 0;
    }

    /**
     * A null list counts as size 0.
     */
    public final synchronized int getSize() {
        return items != null ? items.size() : 0;
    }

    public final synchronized AdCacheInfo getFirst() {
        return (this.items == null || this.items.size() <= 0) ? null : this.items.get(0);
    }

    public final String getPlacementId() {
        return placementId;
    }

    /**
     * 给广告更新优先级
     */
    public final synchronized void setPriority(int priority) {
        // Every item gets the same value, written into its offer's error code, the second key of
        // AdCacheInfo.compareTo; an item without an adapter makes this throw.
        if (items != null) {
            for (AdCacheInfo cacheInfo : items) {
                cacheInfo.getAdapter().getUnitGroupInfo().setErrorCode(priority);
            }
        }
    }

    /**
     * 从列表中移除指定的缓存信息
     */
    public final synchronized void remove(AdCacheInfo offer) {
        if (items != null) {
            items.remove(offer);
        }
    }

    /**
     * False when the list is null or empty; otherwise the result is AdCacheInfo.isValid of the
     * first entry.
     */
    public final synchronized boolean isFirstValid() {
        AdCacheInfo adCacheInfo = (items != null && items.size() > 0) ? items.get(0) : null;
        return adCacheInfo != null && adCacheInfo.isValid();
    }

    public final synchronized long getFirstExpireTime() {
        AdCacheInfo adCacheInfo = (items != null && items.size() > 0) ? items.get(0) : null;
        // Returns 0 for a null or empty list.
        return adCacheInfo != null ? adCacheInfo.getExpireTime() : 0;
    }

    public final synchronized void destroyAll() {
        if (items == null) {
            return;
        }

        // Null entries are skipped; each other entry is reported with flag true and code 26, then
        // scheduled for destruction. The list is not cleared, so getFirst can still return a
        // destroyed entry.
        for (AdCacheInfo adCacheInfoItem : items) {
            if (adCacheInfoItem == null) {
                continue;
            }
            NetworkSender.report(adCacheInfoItem, true, 26);
            adCacheInfoItem.scheduleDestroy();
        }
    }

    public final synchronized AdOffer2 getFirstUnitGroupInfo() {
        AdCacheInfo adCacheInfo = (items != null && items.size() > 0) ? items.get(0) : null;
        // Null for an empty list; throws if the first entry has no adapter.
        return adCacheInfo != null ? adCacheInfo.getAdapter().getUnitGroupInfo() : null;
    }
}
