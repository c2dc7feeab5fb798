package com.torvolia.basead.ui.component.overlay;

import android.view.ViewGroup;

import com.torvolia.basead.ui.clickarea.ClickAreaHelper;
import com.torvolia.core.common.bidding.CacheConfig;
import com.torvolia.core.common.bidding.OfferClickInfo;

/**
 * Stand-in for the closed ad SDK's base of the overlay button components: subclasses inflate and bind
 * their button.
 */
public abstract class BaseButtonComponent extends BaseAdComponent {
    @Override
    public void bind(ViewGroup container, OfferClickInfo offer, CacheConfig config, boolean autoPlay,
                     ClickAreaHelper.SizeObserver observer) {
    }

    @Override
    public void releaseContainer(ViewGroup container) {
        if (ctaButton != null && container != null) {
            container.removeView(ctaButton);
        }
    }
}
