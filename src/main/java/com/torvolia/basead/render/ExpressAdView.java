/*
 * Express-style ad view that renders its offer into a container the caller supplies. show() checks
 * readiness, clears the render flag and posts rendering to the shared TaskScheduler, passing the
 * extras map and the shown flag. When the view is not ready it reports error 30001 to the listener
 * instead. markShown() sets the flag that later renders receive, and canShow() is a separate check
 * that also covers expiry and caps.
 */
package com.torvolia.basead.render;

import android.content.Context;
import android.view.ViewGroup;

import com.torvolia.basead.error.ErrorBuilder;
import com.torvolia.basead.offer.OfferFilter;
import com.torvolia.core.common.bidding.CacheConfig;
import com.torvolia.core.common.lifecycle.TaskScheduler;
import com.torvolia.core.common.support.RenderFlags;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ExpressAdView extends BaseAdView {
    private static final String TAG = "m0";

    private final Map<String, Object> extras;
    boolean shown;

    public ExpressAdView(Context context, BaseAdView.ViewConfig viewConfig, CacheConfig cacheConfig) {
        super(context, viewConfig, cacheConfig);
        this.extras = new ConcurrentHashMap<>();
        setExtras(this.extras);
    }

    public final void show(final ViewGroup container) {
        if (isReady()) {
            RenderFlags.set(false);
            TaskScheduler.getInstance().post(new Runnable() {
                @Override
                public final void run() {
                    // shown is read when the task runs, not when it is posted, so a markShown()
                    // call made in between still reaches this render.
                    mediaRenderer.render(container, extras, shown);
                }
            });
            return;
        }
        if (adListener != null) {
            adListener.onShowFailed(ErrorBuilder.build("30001", "No fill, offer = null!"));
        }
    }

    public final void markShown() {
        this.shown = true;
    }

    @Override
    public final void destroy() {
        super.destroy();
    }

    public final boolean canShow() {
        return this.offer != null && !OfferFilter.isExpired(this.offerInfo, this.config) && !OfferFilter.isCapped(this.offerInfo, this.config);
    }
}
