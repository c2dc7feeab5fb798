/*
 * Declares the callbacks a listener receives while ads load and show: readiness and display per ad
 * source, per-item load results and state changes, batches of loaded ads, named events and adapter
 * errors.
 */
package com.torvolia.core.common.queue;

import com.torvolia.core.api.BaseAd;
import com.torvolia.core.api.TUBaseAdAdapter;
import com.torvolia.core.common.bidding.AdLoadResult;
import com.torvolia.core.common.bidding.AdOffer2;
import com.torvolia.core.common.bidding.AdSourceData;

public interface AdEventCallback {
    void onAdReady(AdSourceData adSourceData);

    void onAdshown(AdSourceData adSourceData, TUBaseAdAdapter tUBaseAdAdapter);

    void onAdItemLoaded(String adId, TUBaseAdAdapter baseAdAdapter, AdOffer2 indexedItem, AdLoadResult loaded);

    void onAdStateChanged(String adId, TUBaseAdAdapter baseAdAdapter, AdLoadState adStateModel);

    /**
     * baseAds is varargs, so a caller may pass any number of ads; with none listed it arrives as
     * an empty array.
     */
    void onAdsLoaded(String adId, TUBaseAdAdapter adAdapter, BaseAd... baseAds);

    void onAdEvent(String adId, String event);

    void onAdAdapterError(TUBaseAdAdapter baseAdAdapter, String message);
}
