/*
 * Subclasses attach to an Activity in bind and store the result in binding, which getBinding
 * returns.
 */
package com.torvolia.core.common.bidding;

import android.app.Activity;

public abstract class ActivityBinder {
    protected OfferClickInfo binding;
    public abstract void bind(Activity activity);
    public final OfferClickInfo getBinding() {
        return binding;
    }
}
