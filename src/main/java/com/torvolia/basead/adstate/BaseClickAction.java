/*
 * Shared base for click actions that copies its dependencies from a Params holder. By default both
 * execute variants return an unsuccessful "not support" result, so a subclass overrides only the
 * paths it handles.
 */
package com.torvolia.basead.adstate;

import android.content.Context;

import com.torvolia.basead.handler.OfferRequestManager;
import com.torvolia.core.api.IOfferClickHandler;
import com.torvolia.core.common.bidding.CacheConfig;
import com.torvolia.core.common.bidding.OfferClickInfo;

public abstract class BaseClickAction implements ClickAction {
    final String  tag = "o0";
    Context          context;
    OfferClickInfo   offer;
    CacheConfig adParams;
    AdReporter callback;
    GuardedListener    clickTracker;
    public IOfferClickHandler offerClickHandler;

    /**
     * A null Params leaves every field null, so subclasses must null-check before use.
     */
    public BaseClickAction(Params e) {
        if (e != null) {
            this.context = e.context;
            this.offer = e.offer;
            this.adParams = e.adParams;
            this.callback = e.callback;
            this.clickTracker = e.clickTracker;
            this.offerClickHandler = e.offerClickHandler;
        }
    }

    @Override
    public void release() {
    }

    @Override
    public ActionResult execute() {
        return ActionResult.create(false, "not support");
    }

    @Override
    public ActionResult executeWithArgs(String extra, ActionCallback callback) {
        return ActionResult.create(false, "not support");
    }

    /**
     * Looks up the pending request in the shared OfferRequestManager by the offer's offer id and
     * request id. With no offer it returns null without a lookup.
     */
    public final com.torvolia.basead.request.OfferRequest buildRequest() {
        return offer == null ? null : OfferRequestManager.getInstance().get(offer.getOfferId(), offer.getRequestId());
    }

    /**
     * Mutable holder filled by the caller; the constructor copies each field's reference.
     */
    public static final class Params {
        public Context              context;
        public OfferClickInfo offer;
        public CacheConfig adParams;
        public AdReporter callback;
        public GuardedListener    clickTracker;
        public IOfferClickHandler offerClickHandler;
    }
}
