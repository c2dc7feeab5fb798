/*
 * Defines the contract for an overlay ad component: it is inflated into a container, bound to
 * offer click data and cache settings, and later released, and it exposes its buttons, text and
 * background to callers.
 */
package com.torvolia.basead.ui.component.overlay;

import android.view.View;
import android.view.ViewGroup;

import com.torvolia.basead.ui.clickarea.ClickAreaHelper;
import com.torvolia.core.common.bidding.CacheConfig;
import com.torvolia.core.common.bidding.OfferClickInfo;

public interface AdComponent {
	void inflateLayout(ViewGroup p0);

	void attachToContainer(ViewGroup p0);

	void bind(ViewGroup p0, OfferClickInfo p1, CacheConfig p2, boolean p3,
		ClickAreaHelper.SizeObserver p4);

	void releaseContainer(ViewGroup p0);

	View getCtaButton();

	android.view.View getSecondaryButton();

	java.lang.String getText();

	void setText(java.lang.String p0);

	void setBackgroundDrawable(android.graphics.drawable.Drawable p0);
}
