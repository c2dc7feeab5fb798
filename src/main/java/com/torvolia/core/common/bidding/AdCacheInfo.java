/*
 * Wraps one loaded ad, meaning its adapter and optional BaseAd, together with the timestamps and
 * show count that decide whether it can still be served. setLoadTime marks the entry usable
 * (upStatus 1) and anchors both clocks: isCacheValid measures from loadTime with cacheTime, while
 * isValid and getExpireTime use validDuration. A positive setShowTime clears that mark, releases
 * the offer's bid result and makes isAdReady false, so a shown ad is not reported ready again.
 * Instances sort by the offer comparison, then the offer's error code, then expiry, and
 * scheduleDestroy tears down unshown ads on the TaskScheduler.
 */
package com.torvolia.core.common.bidding;

import android.os.Looper;

import com.torvolia.core.api.BaseAd;
import com.torvolia.core.api.TUAdInfo;
import com.torvolia.core.api.TUBaseAdAdapter;
import com.torvolia.core.common.lifecycle.AdSourceResult;
import com.torvolia.core.common.lifecycle.TaskScheduler;
import com.torvolia.core.common.support.AdPriceUtil;
import com.torvolia.core.common.support.OfferComparator;

public class AdCacheInfo implements Comparable {
    /**
     * Stays "1" until setScene replaces it.
     */
    private String scene = "1";
    /**
     * 广告适配器
     */
    private TUBaseAdAdapter adapter;
    private BaseAd baseAd;
    /**
     * Times shown; any positive value makes isAdReady false and stops scheduleDestroy from tearing
     * the ad down.
     */
    private int showTime;
    /**
     * 缓存时间
     */
    private long cacheTime;
    /**
     * 加载时间
     *
     * {@link #setLoadTime(long)}
     */
    private long loadTime;
    /**
     * 是否已经销毁
     */
    private boolean hasDestroyed;

    private int sortIndex;
    /**
     * Added to loadTime by getExpireTime and isValid; a value of 0 makes isValid false at once,
     * because now - loadTime >= 0.
     */
    private long validDuration;
    /**
     * 0 on creation, 1 after setLoadTime, back to 0 after a positive setShowTime; isValid requires
     * 1, so a fresh entry is invalid until its load time is set.
     */
    private int upStatus;
    private String tag = getClass().getSimpleName();

    private int compareWith(AdCacheInfo adCacheInfo) {
        AdOffer2 tuAdOffer2 = this.adapter.getUnitGroupInfo();
        AdOffer2 tuAdOffer22 = adCacheInfo.adapter.getUnitGroupInfo();
        int compareResult = OfferComparator.compare(tuAdOffer2, tuAdOffer22);
        if (compareResult < 0) {
            return -1;
        } else if (compareResult > 0) {
            return 1;
        }

        if (tuAdOffer2.getErrorCode() < tuAdOffer22.getErrorCode()) {
            return -1;
        } else {
            if (tuAdOffer2.getErrorCode() != tuAdOffer22.getErrorCode()) {
                return 1;
            }

            if (this.getExpireTime() < adCacheInfo.getExpireTime()) {
                return -1;
            } else {
                if (this.getExpireTime() != adCacheInfo.getExpireTime()) {
                    return 1;
                }
            }
        }
        return 0;
    }

    private long getCacheTime() {
        return this.cacheTime;
    }

    /**
     * 依次按照竞价和优先级进行排列，
     * 然后检查一下优先级，最后监测广告的有效时间是否比起另一个广告是否大，大的话排后面，小的排前面，相等的话返回0
     *
     * @param o 广告之类
     */
    @Override
    public int compareTo(Object o) {
        // Any argument that is not an AdCacheInfo throws ClassCastException, and both entries need
        // an adapter set.
        AdCacheInfo adCacheInfo = (AdCacheInfo) o;

        // 先检查竞价排序
        AdOffer2 tuAdOffer2 = this.adapter.getUnitGroupInfo();
        AdOffer2 tuAdOffer22 = adCacheInfo.adapter.getUnitGroupInfo();
        int compareResult = OfferComparator.compare(tuAdOffer2, tuAdOffer22);
        if (compareResult < 0) {
            return -1;
        } else if (compareResult > 0) {
            return 1;
        }

        // 再检查优先级排序
        if (tuAdOffer2.getErrorCode() < tuAdOffer22.getErrorCode()) {
            return -1;
        } else {
            if (tuAdOffer2.getErrorCode() != tuAdOffer22.getErrorCode()) {
                return 1;
            }

            // Last key is expiry, earliest first: expiry 5000 against 8000 gives -1, equal
            // expiries give 0.
            if (this.getExpireTime() < adCacheInfo.getExpireTime()) {
                return -1;
            } else {
                if (this.getExpireTime() != adCacheInfo.getExpireTime()) {
                    return 1;
                }
            }
        }
        return 0;
    }

    /**
     * 根据广告加载时间和广告内部设置的有效时间，来推测到期时间
     */
    public final long getExpireTime() {
        // Example: loadTime 10000 and validDuration 30000 give an expiry of 40000.
        return this.loadTime + this.validDuration;
    }

    public final void setCacheTime(long cacheTime) {
        this.cacheTime = cacheTime;
    }

    /**
     * 已经销毁了吗
     */
    public final boolean getHasDestroyed() {
        return hasDestroyed;
    }

    /**
     * 缓存是否有效
     */
    public final boolean isCacheValid() {
        // Uses cacheTime, not validDuration, so this can disagree with isValid; loadTime 10000
        // with cacheTime 60000 stays valid while now is below 70000.
        return loadTime + cacheTime > System.currentTimeMillis();
    }

    /**
     * 广告可用吗
     */
    public final boolean isAvailable() {
        // Needs both the time window and a live, unshown, undestroyed ad.
        return isCacheValid() && isAdReady();
    }

    public final AdSourceData getTrackingInfo() {
        AdSourceData trackingInfo;
        // The BaseAd's detail wins over the adapter's tracking info whenever a BaseAd is attached.
        if (baseAd != null) {
            trackingInfo = baseAd.getDetail();
        } else {
            trackingInfo = adapter.getTrackingInfo();
        }
        return trackingInfo;
    }

    public final int getShowTime() {
        return showTime;
    }

    /**
     * 设置广告加载时间
     */
    public final void setLoadTime(long loadTime) {
        // Re-arms the entry for isValid even if an earlier show had reset upStatus to 0.
        upStatus = 1;
        this.loadTime = loadTime;
    }

    public final String getScene() {
        return scene;
    }

    public final double getPrice() {
        return AdPriceUtil.getPrice(adapter.getUnitGroupInfo());
    }

    public final AdOffer2 getUnitGroupInfo() {
        return this.adapter.getUnitGroupInfo();
    }

    /**
     * 标记为已销毁，未展示过的广告会被销毁
     */
    public final synchronized void scheduleDestroy() {
        // Synchronized flag check makes repeat calls no-ops, so the teardown is scheduled at most
        // once.
        if (hasDestroyed) {
            return;
        }
        hasDestroyed = true;
        // Shown ads are only flagged; the task checks showTime again because setShowTime may run
        // between scheduling and execution, and any Throwable from either destroy call is
        // swallowed inside the task.
        if (showTime <= 0) {
            TaskScheduler.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (AdCacheInfo.this.showTime <= 0) {
                            // unshowed; need to destroy
                            if (AdCacheInfo.this.adapter != null) {
                                AdCacheInfo.this.adapter.internalDestory();
                            }
                            if (AdCacheInfo.this.baseAd != null) {
                                AdCacheInfo.this.baseAd.destroy();
                            }
                        }
                    } catch (Throwable t) {

                    }
                }
            });
        }
    }

    public final void setShowTime(int showTime) {
        this.showTime = showTime;
        // Only a positive count resets upStatus and releases the bid result; setShowTime(0) just
        // stores the zero.
        if (showTime > 0) {
            upStatus = 0;
            if (this.adapter != null) {
                AdOffer2 offer = this.adapter.getUnitGroupInfo();
                if (offer != null) {
                    AdResponse bidResult = offer.getBidResult();
                    if (bidResult != null) {
                        bidResult.release();
                    }
                }
            }
        }
    }

    public final void setValidDuration(long validDuration) {
        this.validDuration = validDuration;
    }

    public final void setBaseAd(BaseAd baseAd) {
        this.baseAd = baseAd;

        // Native materials are filled from this BaseAd only when the offer has none yet, so a
        // later BaseAd does not overwrite them.
        if ((adapter != null) && (adapter.getUnitGroupInfo() != null)) {
            if (adapter.getUnitGroupInfo().getNativeMaterials() == null) {
                adapter.getUnitGroupInfo().fillNativeMaterials(baseAd);
            }
        }
    }

    public final void setAdapter(TUBaseAdAdapter adapter) {
        this.adapter = adapter;
    }

    public final void setScene(String scene) {
        this.scene = scene;
    }

    public final boolean isValid() {
        if (upStatus != 1) {
            return false;
        }
        // Example: loadTime 1000 and validDuration 500 give true at 1499 and false from 1500 on.
        if (System.currentTimeMillis() - loadTime >= validDuration) {
            return false;
        }
        return true;
    }

    /**
     * 获取广告加载时间（这个时间是在加载广告的时刻）
     */
    public final long getLoadTime() {
        return loadTime;
    }

    public final TUAdInfo getAdInfo() {
        TUAdInfo adInfo = null;
        // With a BaseAd both objects are passed; with neither set the result is null.
        if (this.baseAd != null) {
            adInfo = AdSourceResult.of(baseAd, adapter, 4);
        } else if (this.adapter != null) {
            adInfo = AdSourceResult.of(adapter, 4);
        }
        return adInfo;
    }

    public final BaseAd getBaseAd() {
        return this.baseAd;
    }

    /**
     * 广告已经准备好了吗
     */
    public final boolean isAdReady() {
        try {
            // A destroyed or already shown entry is never ready, whatever the adapter says.
            if (hasDestroyed) {
                return false;
            }

            if (this.showTime > 0) {
                return false;
            }

            // Fast path: a valid BaseAd answers without asking the adapter.
            if (this.adapter != null && this.baseAd != null && this.baseAd.isValid()) {
                return true;
            }

            try {
                // Gives the calling thread a Looper before the adapter's readiness check runs; a
                // failure here is ignored.
                if (Looper.myLooper() == null) {
                    Looper.prepare();
                }

            } catch (Throwable t) {

            }

            if (this.adapter != null) {
                return adapter.internalIsAdReady();
            } else {
                return false;
            }
        } catch (Exception e) {
            // Any Exception from the checks above counts as not ready.
            e.getMessage();
            return false;
        }
    }

    public final TUBaseAdAdapter getAdapter() {
        return this.adapter;
    }

    @Override
    public String toString() {
        return "AdCacheInfo{"
                + "UnitGroupInfo:" + adapter.getUnitGroupInfo().toString()
                + ", showTime=" + showTime
                + ", cacheTime=" + cacheTime
                + ", upStatus=" + upStatus
                + ", upStatusOutDateTime=" + (loadTime + validDuration)
                + ", hasDestroy=" + hasDestroyed
                + '}';
    }
}
