/*
 * Tracks the candidate ad offers for one slot across several synchronized lists and decides which
 * offer to load, show or report next. The constructor copies an AdSlotInfo into those lists and
 * settings. From then on, bidding and loading code moves offers between ready, pending, bidding,
 * fallback and waterfall lists, and records winners in a price-sorted list. The pump methods
 * (pollAd, takeAds, takeFirstAds, isHighestPrice) compare each offer with that sorted list and
 * with competing pending offers. The static notify methods send bid outcome codes through
 * NetworkSender whenever an offer's state changes.
 */
package com.torvolia.core.common.queue;

import ads.core.ParamFactory;

import android.content.Context;
import android.text.TextUtils;

import com.torvolia.core.api.TUAdInfo;
import com.torvolia.core.api.TURequestingInfo;
import com.torvolia.core.bid.BidCache;
import com.torvolia.core.bid.notice.NetworkSender;
import com.torvolia.core.common.AdCacheManager;
import com.torvolia.core.common.AdCacheProvider;
import com.torvolia.core.common.bidding.AdCache;
import com.torvolia.core.common.bidding.AdOffer2;
import com.torvolia.core.common.bidding.AdResponse;
import com.torvolia.core.common.bidding.AdSourceData;
import com.torvolia.core.common.bidding.BidAdInfo;
import com.torvolia.core.common.bidding.RequestConfig2;
import com.torvolia.core.common.bidding.RequestResultInfo;
import com.torvolia.core.common.bidding.ShowInfo;
import com.torvolia.core.common.lifecycle.AdSourceResult;
import com.torvolia.core.common.support.AdComparator;
import com.torvolia.core.common.support.AdPriceUtil;
import com.torvolia.core.common.support.AdRequestHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class AdQueue {
    public static final String TAG = "on";

    /**
     * Minimum price used by buildPriceMap; a higher sort price on the top ad raises it.
     */
    double floorPrice;

    /**
     * Loaded offers waiting to be taken; addAd keeps it in the order given by
     * AdPriceUtil.insertSorted, and the pump reads it from index 0.
     */
    List<AdOffer2> readyAds;

    /**
     * Offers that are still in flight; most ranking checks lock it and scan it for an offer that
     * compares below the candidate.
     */
    List<AdOffer2> pendingAds;

    /**
     * Ready offers with role 2; takeAds(2) and pollFallback take only its first element.
     */
    List<AdOffer2> fallbackAds;

    /**
     * Bidding offers with their callback timing, kept in comparator order by addBiddingEntry so
     * index 0 ranks first.
     */
    List<IndexedItem> biddingEntries;

    /**
     * Waterfall offers; buildRequestingInfo reports each of them as a fallback result.
     */
    List<AdOffer2> waterfallAds;

    /**
     * Loaded and source offers handed over at construction; drainNewAds empties this list and
     * extraAds together.
     */
    List<AdOffer2> newAds;

    List<AdOffer2> extraAds;

    /**
     * Holds the current top offer and its backup, both set by offerTopAd and read by pollAd.
     */
    AdCache topAdCache;

    AdCache backupCache;

    ShowInfo extraInfo;

    SortedAdList callback;

    RequestConfig2 requestConfig;

    /**
     * Selects how takeAds and takeFirstAds pick offers: 1 takes the front of the list up to the
     * quota, 2 takes a batch of offers that share one price.
     */
    int sortMode;

    /**
     * Load quota; hasRemainingQuota and mode 1 of takeAds compare it with loadCount.
     */
    int limit;

    /**
     * Winning offers in descending sort price, kept by insertSorted; the price at index capacity -
     * 1 is the bar a new offer must clear.
     */
    private List<AdOffer2> sortedAds;

    /**
     * Offers from the current mode-2 batch that are still unresolved; takeAds starts a new batch
     * only while it is 0.
     */
    volatile int filteredCount;

    long timeWindow;

    /**
     * loadCount counts non-type-2 loads, fillCount counts type-2 loads, and totalCount counts
     * both, all updated by addCount.
     */
    volatile int loadCount;

    volatile int fillCount;

    volatile int totalCount;

    /**
     * Number of winners the sorted list must hold before its price at index capacity - 1 counts as
     * a bar.
     */
    final int capacity;

    /**
     * Builds the queue from a slot description; every list is a synchronizedList, so single calls
     * are atomic, but iteration must hold the list's own lock, as the methods below do.
     */
    public AdQueue(AdSlotInfo adSlotInfo) {
        this.readyAds = java.util.Collections.synchronizedList(new ArrayList(5));
        this.pendingAds = java.util.Collections.synchronizedList(new ArrayList(5));
        this.fallbackAds = java.util.Collections.synchronizedList(new ArrayList(2));
        this.biddingEntries = java.util.Collections.synchronizedList(new ArrayList(2));
        this.waterfallAds = java.util.Collections.synchronizedList(new ArrayList(2));
        this.newAds = java.util.Collections.synchronizedList(new ArrayList(2));
        this.extraAds = java.util.Collections.synchronizedList(new ArrayList(2));
        this.sortMode = 1;
        this.totalCount = 0;
        this.loadCount = 0;
        this.fillCount = 0;
        this.filteredCount = 0;
        this.readyAds.addAll(adSlotInfo.adapterItems);
        this.newAds.addAll(adSlotInfo.loadedItems);
        this.extraAds.addAll(adSlotInfo.sourceItems);
        this.floorPrice = adSlotInfo.bidPrice;
        this.waterfallAds.addAll(adSlotInfo.fallbackItems);
        this.callback = adSlotInfo.sortedList;
        this.topAdCache = adSlotInfo.primaryAdapter;
        this.backupCache = adSlotInfo.fallbackAdapter;
        this.capacity = adSlotInfo.adSettings.getCapacity();
        this.sortMode = adSlotInfo.adSettings.getSortMode();
        this.limit = adSlotInfo.adSettings.getLimit();
        this.timeWindow = adSlotInfo.adSettings.getTimeWindow();
        // readyItems is the only source list checked for null here; a null adapterItems,
        // loadedItems, sourceItems or fallbackItems makes addAll throw NullPointerException.
        if (adSlotInfo.readyItems != null) {
            this.fallbackAds.addAll(adSlotInfo.readyItems);
        }
        this.sortedAds = java.util.Collections.synchronizedList(new ArrayList(3));
        this.extraInfo = adSlotInfo.pricing;
        this.requestConfig = adSlotInfo.adRequest;
    }

    // ── Ad lifecycle notifications ──────────────────────────────────────

    public static void notifyStart(AdOffer2 offer, AdSourceData adSourceInfo) {
        if (offer != null && offer.isTypeOne() && offer.getClickCount() == 2) {
            notifyAd(offer, adSourceInfo.copy(), true, 22);
        }
    }

    /**
     * Passes the offer to the shared sorted list from the slot, if one was given.
     */
    public final void notifyCallback(AdOffer2 offer) {
        if (this.callback != null) {
            this.callback.insertSorted(offer);
        }
    }

    /**
     * Reports a display (code 3) only for offers with status 3 or 4 that do not have load type 2,
     * and only when a bid result exists.
     */
    public static void notifyDisplay(AdOffer2 offer) {
        if (!isReady(offer) || offer.getLoadType() == 2) {
            return;
        }
        AdResponse bidResult = offer.getBidResult();
        if (bidResult != null) {
            offer.toString();
            NetworkSender.send(bidResult, offer, 3);
        }
    }

    /**
     * Reports a load (code 24, info kind 5) for offers with status 3 or 4, using a copy of the
     * source data so the sender's copy stays apart from the caller's.
     */
    public static void notifyLoaded(AdOffer2 offer, AdSourceData adSourceInfo) {
        if (!isReady(offer)) {
            return;
        }
        offer.toString();
        AdSourceData adSourceInfoCopy = adSourceInfo.copy();
        AdResponse bidResult = offer.getBidResult();
        if (bidResult != null) {
            NetworkSender.send(bidResult, new BidAdInfo(5, offer, adSourceInfoCopy), true, 24);
        }
    }

    // An offer counts as ready when its status is 3 or 4.
    private static boolean isReady(AdOffer2 offer) {
        if (offer != null) {
            int status = offer.getStatus();
            if (status == 4 || status == 3) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sends code 31 only for a type-one offer whose ad result carries a non-empty error message
     * containing the literal "200000"; every other error is dropped.
     */
    public static void notifyError(AdOffer2 offer, AdSourceData adSourceInfo) {
        if (offer == null || !offer.isTypeOne()) {
            return;
        }
        AdResponse adResult = offer.getAdResult();
        String errorMsg;
        if (adResult != null && !TextUtils.isEmpty(errorMsg = adResult.getErrorMsg()) && errorMsg.contains("200000")) {
            NetworkSender.send(adResult, new BidAdInfo(5, offer, adSourceInfo), true, 31);
        }
    }

    /**
     * Gathers matching offers under each list's lock separately, then sends code 21 for each one
     * outside the locks, so the network calls never hold a queue lock.
     */
    public final void notifyExpired(AdSourceData adSourceInfo) {
        List<AdOffer2> validAds = new ArrayList<>(5);
        synchronized (this.sortedAds) {
            collectBetter(validAds, this.sortedAds);
        }
        synchronized (this.pendingAds) {
            collectBetter(validAds, this.pendingAds);
        }
        for (AdOffer2 ad : validAds) {
            notifyAd(ad, adSourceInfo, false, 21);
        }
    }

    // Adds every ready candidate that ranks behind the sorted ad at its own rank position.
    private void collectBetter(List<AdOffer2> result, List<AdOffer2> candidates) {
        // Ranks are 1-based: a rank of 1 is compared with sortedAds.get(0), and ranks of 0 or
        // above the sorted size are skipped.
        int size = candidates.size();
        int sortedSize = this.sortedAds.size();
        for (int i = 0; i < size; i++) {
            AdOffer2 candidate = candidates.get(i);
            if (candidate.isTypeOne()) {
                int rank = candidate.getRank();
                if (rank > 0 && rank <= sortedSize) {
                    List<AdOffer2> sortedAds = this.sortedAds;
                    rank--;
                    if (AdComparator.compare(candidate, sortedAds.get(rank)) > 0) {
                        result.add(candidate);
                    }
                }
            }
        }
    }

    /**
     * Shared sender for start and expiry reports; offers without a bid result are skipped
     * silently.
     */
    private static void notifyAd(AdOffer2 offer, AdSourceData adSourceInfo, boolean isCallback, int notifyType) {
        AdResponse adResponse = offer.getBidResult();
        if (adResponse != null) {
            BidAdInfo bidAdInfo = new BidAdInfo(2, offer, adSourceInfo);
            NetworkSender.send(adResponse, bidAdInfo, isCallback, notifyType);
        }
    }

    /**
     * Stores the bid in BidCache under key even when the bid result is null. Any Throwable is
     * caught, so this never throws; it returns true only when a bid result exists and its
     * shouldNotify() is true, which is also the only case that sends code 25.
     */
    public static boolean cacheBidResult(String key, AdOffer2 offer, AdSourceData adSourceInfo) {
        boolean cached = false;
        try {
            if (offer.isTypeOne()) {
                AdResponse bidResult = offer.getBidResult();
                BidCache.getInstance().cacheBid(key, offer, bidResult);
                if (bidResult != null && bidResult.shouldNotify()) {
                    cached = true;
                }
                if (cached && bidResult != null) {
                    NetworkSender.send(bidResult, new BidAdInfo(1, offer, adSourceInfo), true, 25);
                }
            }
        } catch (Throwable e) {
        }
        return cached;
    }

    /**
     * Joins source ids with commas through ParamFactory.concat2; ids 12 and 34 give "12,34", and
     * an empty list gives "".
     */
    public static String joinAdSourceIds(List<AdOffer2> offers) {
        String result = "";
        for (int i = 0; i < offers.size(); i++) {
            if (i > 0) {
                result = ParamFactory.concat2(result, ",");
            }
            result = ParamFactory.concat2(result, "" + offers.get(i).getAdSourceId());
        }
        return result;
    }

    // ── Bidding pipeline methods ────────────────────────────────────────

    public final void addBiddingEntry(AdOffer2 adOffer, int callbackTiming) {
        synchronized (this.biddingEntries) {
            int position = 0;
            Iterator<IndexedItem> iterator = this.biddingEntries.iterator();
            while (iterator.hasNext() && AdComparator.compare(iterator.next().item, adOffer) < 0) {
                position++;
            }
            this.biddingEntries.add(position, new IndexedItem(adOffer, callbackTiming));
        }
    }

    /**
     * A forced offer always wins. Otherwise its sort price must beat both the sorted list's bar
     * and the first pending type-one offer priced above it. Example: capacity 2, sorted prices [5,
     * 4], target 4.5 and no such pending offer gives 4.5 > max(4, 0), so true.
     */
    public final boolean isHighestPrice(AdOffer2 targetOffer) {
        if (targetOffer.isForced()) {
            return true;
        }
        double targetPrice = AdPriceUtil.getSortPrice(targetOffer);
        double sortedPrice = getSortedPrice(true);
        double maxCompetitorPrice = 0.0D;
        synchronized (this.pendingAds) {
            for (AdOffer2 candidate : this.pendingAds) {
                double candidatePrice = AdPriceUtil.getSortPrice(candidate);
                // The loop stops at the first higher-priced type-one competitor, so any such
                // competitor makes the method return false.
                if (candidate.isTypeOne() && candidatePrice > AdPriceUtil.getSortPrice(targetOffer)) {
                    maxCompetitorPrice = candidatePrice;
                    break;
                }
            }
        }
        return targetPrice > Math.max(sortedPrice, maxCompetitorPrice);
    }

    /**
     * Skips entries already marked handled and keeps the offer that compares lowest; returns null
     * when nothing is left.
     */
    public static AdOffer2 selectBest(Map<String, WaterfallEntry> rankings) {
        AdOffer2 bestOffer = null;
        Iterator<Map.Entry<String, WaterfallEntry>> iterator = rankings.entrySet().iterator();
        if (iterator != null) {
            while (iterator.hasNext()) {
                Map.Entry<String, WaterfallEntry> entry = iterator.next();
                WaterfallEntry entryMap = entry.getValue();
                if (entryMap != null && !entryMap.handled) {
                    AdOffer2 candidate = entryMap.offer;
                    if (candidate != null && (bestOffer == null || AdComparator.compare(candidate, bestOffer) < 0)) {
                        bestOffer = candidate;
                    }
                }
            }
        }
        return bestOffer;
    }

    /**
     * Picks whichever ranks first between the first-ranked pending offer and getEarliestAd, taking
     * the earliest ad on a tie. The target passes when it compares at or below that offer.
     */
    public final boolean isBelowThreshold(boolean isHighestPrice, AdOffer2 targetOffer) {
        if (!isHighestPrice) {
            return false;
        }
        AdOffer2 slowestCompetitor = null;
        synchronized (this.pendingAds) {
            for (AdOffer2 ad : this.pendingAds) {
                if (AdComparator.compare(ad, slowestCompetitor) < 0) {
                    slowestCompetitor = ad;
                }
            }
        }
        AdOffer2 earliestAd = getEarliestAd();
        AdOffer2 slowestAd = AdComparator.compare(slowestCompetitor, earliestAd) >= 0 ? earliestAd : slowestCompetitor;
        return AdComparator.compare(targetOffer, slowestAd) <= 0;
    }

    /**
     * Builds two result lists: pending offers that rank ahead of the winner (created with status 2
     * and sorted by ecpm, highest first) and one prepared result per waterfall offer. Returns null
     * only when both lists end up empty.
     */
    public final TURequestingInfo buildRequestingInfo(AdOffer2 winnerOffer, AdSourceData adSourceInfo) {
        List<AdSourceResult> primaryResults = null;
        synchronized (this.pendingAds) {
            for (AdOffer2 pickableOffer : this.pendingAds) {
                if (AdComparator.compare(pickableOffer, winnerOffer) < 0) {
                    Objects.toString(pickableOffer);
                    AdSourceData adSourceInfoCopy = adSourceInfo.copy();
                    // Each result works on its own copy of the source data, so fill and prepare
                    // never change the caller's object or another result.
                    AdRequestHelper.fill(adSourceInfoCopy, pickableOffer, 0, false);
                    AdSourceResult adSourceResult = AdSourceResult.create(adSourceInfoCopy, null, 2);
                    if (adSourceResult != null) {
                        if (primaryResults == null) {
                            primaryResults = java.util.Collections.synchronizedList(new ArrayList());
                        }
                        primaryResults.add(adSourceResult);
                    }
                }
            }
        }
        if (primaryResults != null && primaryResults.size() > 0) {
            java.util.Collections.sort(primaryResults, new Comparator<TUAdInfo>() {
                @Override
                public final int compare(TUAdInfo o1, TUAdInfo o2) {
                    if (o1.getEcpm() > o2.getEcpm()) {
                        return -1;
                    }
                    if (o1.getEcpm() < o2.getEcpm()) {
                        return 1;
                    }
                    return 0;
                }
            });
        }
        List<AdSourceResult> fallbackResults = null;
        if (this.waterfallAds.size() > 0) {
            synchronized (this.waterfallAds) {
                for (AdOffer2 offer : this.waterfallAds) {
                    Objects.toString(offer);
                    AdSourceData adSourceInfoCopy = adSourceInfo.copy();
                    AdRequestHelper.fill(adSourceInfoCopy, offer, 0, false);
                    AdRequestHelper.prepare(adSourceInfoCopy);
                    AdSourceResult adSourceResult = AdSourceResult.create(adSourceInfoCopy, null);
                    if (adSourceResult != null) {
                        if (fallbackResults == null) {
                            fallbackResults = java.util.Collections.synchronizedList(new ArrayList());
                        }
                        fallbackResults.add(adSourceResult);
                    }
                }
            }
        }
        if (primaryResults == null && fallbackResults == null) {
            return null;
        }
        return new RequestResultInfo(primaryResults, fallbackResults);
    }

    /**
     * Reads the sort price at index capacity - 1, or at the last index if the list is shorter.
     * With requireFullQueue set, a short list gives 0.0: capacity 3 and two winners yields 0.0,
     * while requireFullQueue=false yields the second winner's price.
     */
    private double getSortedPrice(boolean requireFullQueue) {
        double price;
        synchronized (this.sortedAds) {
            int size = this.sortedAds.size();
            if (size == 0) {
                return 0.0D;
            }
            int index = this.capacity - 1;
            int maxIndex = size - 1;
            if (requireFullQueue && maxIndex < index) {
                return 0.0D;
            }
            price = AdPriceUtil.getSortPrice((AdOffer2)this.sortedAds.get(Math.min(index, maxIndex)));
        }
        return price;
    }

    private double getSortedPriceAny() {
        return getSortedPrice(false);
    }

    private double getSortedPriceIfFull() {
        return getSortedPrice(true);
    }

    /**
     * Uses the same index rule as getSortedPrice but returns the offer itself; it does not remove
     * anything from the list.
     */
    public final AdOffer2 pollSorted(boolean requireFullQueue) {
        AdOffer2 ad;
        synchronized (this.sortedAds) {
            int size = this.sortedAds.size();
            if (size == 0) {
                return null;
            }
            int index = this.capacity - 1;
            int maxIndex = size - 1;
            if (requireFullQueue && maxIndex < index) {
                return null;
            }
            ad = this.sortedAds.get(Math.min(index, maxIndex));
            AdPriceUtil.getSortPrice(ad);
        }
        return ad;
    }

    private AdOffer2 peekSortedIfFull() {
        return pollSorted(true);
    }

    private AdOffer2 peekSorted() {
        return pollSorted(false);
    }

    /**
     * Keeps descending sort-price order and puts a tied price after the existing equal ones.
     * Inserting 4 into [5, 3] gives [5, 4, 3]; inserting 3 reaches the last index without a higher
     * match and is appended, giving [5, 3, 3].
     */
    public final void insertSorted(AdOffer2 adOffer) {
        synchronized (this.sortedAds) {
            if (this.sortedAds.size() != 0) {
                double nmSortPrice = AdPriceUtil.getSortPrice(adOffer);
                for (int i = 0; i < this.sortedAds.size(); i++) {
                    double adOfferSortPrice = AdPriceUtil.getSortPrice((AdOffer2)this.sortedAds.get(i));
                    if (nmSortPrice > adOfferSortPrice) {
                        this.sortedAds.add(i, adOffer);
                        break;
                    }
                    if (i == this.sortedAds.size() - 1) {
                        this.sortedAds.add(adOffer);
                        break;
                    }
                }
            } else {
                this.sortedAds.add(adOffer);
            }
        }
    }

    // ── Queue pump ──────────────────────────────────────────────────────

    public final AdOffer2 pollAd(boolean allowed) {
        if (!allowed) {
            return null;
        }
        AdOffer2 topAd = this.topAdCache.getTop();
        if (topAd == null) {
            return null;
        }
        if (!topAd.isTypeOne()) {
            topAd.toString();
            return null;
        }
        if (topAd.getFormat() == 1) {
            return null;
        }
        synchronized (this.pendingAds) {
            for (AdOffer2 ad : this.pendingAds) {
                if (AdComparator.compare(ad, topAd) < 0) {
                    ad.toString();
                    return null;
                }
            }
        }
        synchronized (this.biddingEntries) {
            for (IndexedItem entry : this.biddingEntries) {
                AdOffer2 item = entry.item;
                if (AdComparator.compare(item, topAd) < 0) {
                    item.toString();
                    return null;
                }
            }
        }
        topAd.toString();
        return topAd;
    }

    /**
     * Ready offers win only when strictly lower by the comparator; on a tie the first bidding
     * entry is returned.
     */
    public final AdOffer2 getEarliestAd() {
        AdOffer2 readyAd = getFirstReady();
        AdOffer2 loadingAd = getFirstBidAd();
        if (AdComparator.compare(readyAd, loadingAd) < 0) {
            return readyAd;
        }
        return loadingAd;
    }

    /**
     * With no fallback offers the result is -1. With fallback offers, no ready offers and queueLow
     * set, it is 0. In every other case the given timeout is returned unchanged.
     */
    public final long resolveTimeout(boolean queueLow, long timeout) {
        if (this.fallbackAds.size() > 0) {
            if (this.readyAds.size() == 0 && queueLow) {
                timeout = 0L;
            }
        } else {
            timeout = -1L;
        }
        return timeout;
    }

    // ── Ad list / queue operations ──────────────────────────────────────

    private List<AdOffer2> getFallbackAds() {
        return this.fallbackAds;
    }

    public final void clearFallbackAds() {
        this.fallbackAds.clear();
    }

    private AdOffer2 getFirstBidAd() {
        synchronized (this.biddingEntries) {
            IndexedItem first = this.biddingEntries.size() > 0 ? this.biddingEntries.get(0) : null;
            return first != null ? first.item : null;
        }
    }

    public final List<IndexedItem> getBiddingEntries() {
        return this.biddingEntries;
    }

    public final void removePending(AdOffer2 adOffer) {
        this.pendingAds.remove(adOffer);
    }

    private List<AdOffer2> getPendingAds() {
        return this.pendingAds;
    }

    private List<AdOffer2> getReadyAds() {
        return this.readyAds;
    }

    public final AdCache getTopAdCache() {
        return this.topAdCache;
    }

    public final void addPendingAds(List<AdOffer2> offers) {
        this.pendingAds.addAll(offers);
    }

    public final void addPending(AdOffer2 adOffer) {
        this.pendingAds.add(adOffer);
    }

    public final void addWaterfallAds(List<AdOffer2> offers) {
        this.waterfallAds.addAll(offers);
    }

    public final void removeWaterfallAd(AdOffer2 adOffer) {
        this.waterfallAds.remove(adOffer);
    }

    /**
     * Returns newAds followed by extraAds, then empties both.
     */
    public final List<AdOffer2> drainNewAds() {
        List<AdOffer2> offers = new ArrayList<>(3);
        offers.addAll(this.newAds);
        offers.addAll(this.extraAds);
        this.newAds.clear();
        this.extraAds.clear();
        return offers;
    }

    /**
     * Sends start reports for type-one ready and bidding offers, then clears ready, bidding and
     * fallback lists. Pending and waterfall lists stay untouched.
     */
    public final void releaseAll(AdSourceData adSourceInfo) {
        synchronized (this.readyAds) {
            for (AdOffer2 ad : this.readyAds) {
                if (ad != null && ad.isTypeOne()) {
                    notifyStart(ad, adSourceInfo);
                }
            }
            this.readyAds.clear();
        }
        synchronized (this.biddingEntries) {
            for (IndexedItem entry : this.biddingEntries) {
                if (entry != null && entry.item != null && entry.item.isTypeOne()) {
                    notifyStart(entry.item, adSourceInfo);
                }
            }
            this.biddingEntries.clear();
        }
        synchronized (this.fallbackAds) {
            this.fallbackAds.clear();
        }
    }

    /**
     * Waterfall, new and extra lists are not counted here.
     */
    public final boolean isAllEmpty() {
        return this.readyAds.size() == 0 && this.fallbackAds.size() == 0 && this.biddingEntries.size() == 0 && this.pendingAds.size() == 0;
    }

    public final boolean hasNoNewAds() {
        return (this.newAds == null && this.extraAds == null) || (this.newAds.size() == 0 && this.extraAds.size() == 0);
    }

    // ── Queue metadata / counters / pricing ─────────────────────────────

    private AdOffer2 getFirstReady() {
        return this.readyAds.size() > 0 ? this.readyAds.get(0) : null;
    }

    /**
     * remove(0) throws IndexOutOfBoundsException on an empty list, so callers check
     * getFallbackCount first.
     */
    public final AdOffer2 pollFallback() {
        return this.fallbackAds.remove(0);
    }

    /**
     * Position 2 takes only the first fallback offer. Any other value draws from readyAds against
     * the sorted bar; with a short sorted list that bar offer is null. Whatever is selected is
     * removed from the source list before returning.
     */
    public final List<AdOffer2> takeAds(int position) {
        List<AdOffer2> sourceList = position == 2 ? this.fallbackAds : this.readyAds;
        List<AdOffer2> selectedAds = new ArrayList();
        if (sourceList == null || sourceList.size() == 0) {
            return selectedAds;
        }
        AdOffer2 firstAd = sourceList.get(0);
        if (position == 2) {
            selectedAds.add(firstAd);
        } else {
            AdOffer2 topAd = pollSorted(true);
            if (this.sortMode == 1) {
                // Mode 1 quota: with limit 3 and loadCount 1, at most two offers are taken,
                // stopping at the first that does not compare below the bar.
                int limitCount = this.limit - this.loadCount;
                int count = sourceList.size();
                count = Math.min(limitCount, sourceList.size());
                if (count > 0) {
                    for (int i = 0; i < count; i++) {
                        AdOffer2 ad = sourceList.get(i);
                        if (AdComparator.compare(ad, topAd) >= 0) {
                            break;
                        }
                        selectedAds.add(ad);
                    }
                }
            } else if (this.sortMode == 2) {
                // Mode 2 takes every offer priced exactly like the first one, only when no earlier
                // batch is pending. Example: prices [2.0, 2.0, 1.5] select two offers and set
                // filteredCount to 2.
                boolean validFirstAd = AdComparator.compare(firstAd, topAd) < 0;
                if (this.filteredCount == 0 && validFirstAd) {
                    double price = AdPriceUtil.getSortPrice(firstAd);
                    int count = sourceList.size();
                    for (int i = 0; i < count; i++) {
                        AdOffer2 ad = sourceList.get(i);
                        double itemPrice = AdPriceUtil.getSortPrice(ad);
                        if (itemPrice == price) {
                            selectedAds.add(ad);
                        }
                    }
                    this.filteredCount = selectedAds.size();
                }
            }
        }
        if (selectedAds.size() > 0) {
            sourceList.removeAll(selectedAds);
        }
        return selectedAds;
    }

    /**
     * Mode 1 takes the first min(limit, size) ready offers without checking the sorted bar or
     * loadCount. Mode 2 uses takeAds(1), which has already removed its picks, so the removeAll
     * below finds nothing more to remove.
     */
    public final List<AdOffer2> takeFirstAds() {
        List<AdOffer2> result = null;
        if (this.sortMode == 1) {
            result = new ArrayList();
            int count = Math.min(this.limit, this.readyAds.size());
            for (int i = 0; i < count; i++) {
                AdOffer2 ad = this.readyAds.get(i);
                result.add(ad);
            }
        } else if (this.sortMode == 2) {
            result = takeAds(1);
        }
        if (result != null) {
            result.size();
        }
        if (result.size() > 0) {
            this.readyAds.removeAll(result);
        }
        return result;
    }

    public final int getFallbackCount() {
        return this.fallbackAds.size();
    }

    public final int getReadyCount() {
        return this.readyAds.size();
    }

    public final int getBiddingCount() {
        return this.biddingEntries.size();
    }

    public final int getPendingCount() {
        return this.pendingAds.size();
    }

    /**
     * Load type 2 counts as a fill; any other type counts as a load. Only loads use up the quota
     * checked by hasRemainingQuota.
     */
    public final void addCount(int i, int loadType) {
        this.totalCount += i;
        if (loadType != 2) {
            this.loadCount += i;
        } else {
            this.fillCount += i;
        }
    }

    public final int getLoadCount() {
        return this.loadCount;
    }

    public final int getFillCount() {
        return this.fillCount;
    }

    public final int getTotalCount() {
        return this.totalCount;
    }

    /**
     * Only mode-2 results with status 1 release a slot of the current batch.
     */
    public final void decrementFiltered(int resultStatus) {
        if (this.sortMode == 2 && resultStatus == 1) {
            this.filteredCount--;
        }
    }

    public final boolean hasRemainingQuota() {
        return this.loadCount < this.limit;
    }

    public final RequestConfig2 getRequestConfig() {
        return this.requestConfig;
    }

    public final SortedAdList getCallback() {
        return this.callback;
    }

    /**
     * Locks both the queue and the target list, so insertion cannot run alongside other addAd
     * calls or iterations of that list.
     */
    public final synchronized void addAd(AdOffer2 ad, int role) {
        List<AdOffer2> list = role != 2 ? this.readyAds : this.fallbackAds;
        synchronized (list) {
            AdPriceUtil.insertSorted(list, ad);
        }
    }

    /**
     * The new offer becomes top when there is no top, when it compares lower, or when it ties and
     * has a smaller sort index. A displaced top moves to backup; otherwise the same rule decides
     * whether the new offer replaces the backup. When no top existed, the backup is left alone.
     */
    public final boolean offerTopAd(AdOffer2 newOffer) {
        if (this.topAdCache == null || newOffer == null) {
            return false;
        }
        AdOffer2 topAd = this.topAdCache.getTop();
        boolean newIsBetter = false;
        if (topAd == null || AdComparator.compare(newOffer, topAd) < 0 || AdComparator.compare(newOffer, topAd) == 0 && newOffer.getSortIndex() < topAd.getSortIndex()) {
            newIsBetter = true;
        }
        if (newIsBetter) {
            this.topAdCache.setTop(newOffer);
        }
        if (topAd != null) {
            if (newIsBetter) {
                this.topAdCache.setBackup(topAd);
            } else {
                AdOffer2 backupAd = this.topAdCache.getBackup();
                boolean newIsBetterThanBackup = backupAd == null || AdComparator.compare(newOffer, backupAd) < 0 || AdComparator.compare(newOffer, backupAd) == 0 && newOffer.getSortIndex() < backupAd.getSortIndex();
                if (newIsBetterThanBackup) {
                    this.topAdCache.setBackup(newOffer);
                }
            }
        }
        return newIsBetter;
    }

    /**
     * Binds the top cache to the offer's ad result; refreshTopCache does the same with the bid
     * result. Both skip null and non-type-one offers.
     */
    public final void updateTopCache(AdOffer2 adOffer) {
        AdResponse adResponse;
        if (adOffer == null || !adOffer.isTypeOne() || (adResponse = adOffer.getAdResult()) == null) {
            return;
        }
        adResponse.bindCache(this.topAdCache);
    }

    public final void refreshTopCache(AdOffer2 adOffer) {
        AdResponse adResponse;
        if (adOffer == null || !adOffer.isTypeOne() || (adResponse = adOffer.getBidResult()) == null) {
            return;
        }
        adResponse.bindCache(this.topAdCache);
    }

    /**
     * Base price is the higher of floorPrice and the top ad's sort price, and each offer is mapped
     * by request id to the higher of its own price and that base. Floor 1.0 and top 2.5 map an
     * offer of 3.0 to 3.0 and one of 2.0 to 2.5; a repeated request id keeps the last value.
     */
    public final Map<String, Double> buildPriceMap(List<AdOffer2> offers, AdOffer2 topAd) {
        Map<String, Double> priceMap = new HashMap<>();
        double basePrice = this.floorPrice;
        double topAdPrice = AdPriceUtil.getSortPrice(topAd);
        if (topAdPrice > basePrice) {
            basePrice = topAdPrice;
        }
        if (offers != null) {
            for (AdOffer2 offer : offers) {
                double offerPrice = offer.getPrice();
                String offerKey = offer.getRequestId();
                double priceForOffer = offerPrice > basePrice ? offerPrice : basePrice;
                priceMap.put(offerKey, priceForOffer);
            }
        }
        return priceMap;
    }

    public final boolean isNoAdsAvailable() {
        return this.fallbackAds.size() == 0 && this.readyAds.size() == 0;
    }

    public final AdCache getBackupCache() {
        return this.backupCache;
    }

    public static void clearPlacement(String placement) {
        AdCacheManager.getInstance().clear(placement);
    }

    public static void clearCacheKey(Context context, String key) {
        AdCacheProvider.forContext(context).clearKey(key);
    }

    /**
     * Only one summary is filled: the top ad's if present, else the fallback's. With neither, both
     * summaries are passed as null.
     */
    public static void updateCache(Context context, String key, String adSrlId, AdOffer2 topAd, AdOffer2 fallbackAd) {
        ShowInfo.UnitGroupSummary summary = null;
        ShowInfo.UnitGroupSummary bkSummary = null;
        if (topAd != null) {
            summary = new ShowInfo.UnitGroupSummary(topAd, topAd.getBidResult());
        } else if (fallbackAd != null) {
            bkSummary = new ShowInfo.UnitGroupSummary(fallbackAd, fallbackAd.getBidResult());
        }
        AdCacheProvider.forContext(context).update(key, adSrlId, summary, bkSummary);
    }

    public final List<AdOffer2> getWaterfallAds() {
        return this.waterfallAds;
    }

    public final ShowInfo getExtraInfo() {
        return this.extraInfo;
    }

    /**
     * Compares the sort prices of the first ready offer and the first bidding entry, either of
     * which may be null.
     */
    private double getMaxPrice() {
        double maxPrice;
        AdOffer2 firstReadyAd = getFirstReady();
        AdOffer2 firstBidAd = getFirstBidAd();
        maxPrice = Math.max(AdPriceUtil.getSortPrice(firstReadyAd), AdPriceUtil.getSortPrice(firstBidAd));
        return maxPrice;
    }

    // A valid bid priced at the 10000.0 placeholder uses the price of its bid result instead.
    public static double getEffectivePrice(AdOffer2 adOffer) {
        double nmSortPrice = AdPriceUtil.getSortPrice(adOffer);
        if (adOffer.isValidBid() && nmSortPrice == 10000.0d) {
            AdResponse b = adOffer.getBidResult();
            if (b != null) {
                nmSortPrice = b.price;
            }
        }
        return nmSortPrice;
    }

    // Returns true only for the first offer of each flag group (1/3/7 and 6) that is marked with type 1.
    public static boolean bidAdsFinished(AdOffer2 adOffer, MyAdFlag myAdFlag) {
        // The flag object carries state across calls. Offers whose effective-price code is 1 with
        // a valid flag outside 1, 3, 6 and 7 return true on every call.
        int nmEffectivePrice = adOffer.getEffectivePrice();
        boolean z = nmEffectivePrice == 1;
        if (z) {
            switch (adOffer.getValidFlag()) {
                case 1:
                case 3:
                case 7:
                    if (myAdFlag.tracked) {
                        z = false;
                    } else {
                        myAdFlag.tracked = true;
                    }
                    break;
                case 6:
                    if (!myAdFlag.closed) {
                        myAdFlag.closed = true;
                    } else {
                        z = false;
                    }
                    break;
            }
        }
        return z;
    }

}
