/*
 * Drives a GuideToClickView2 overlay from numbered host events. setup creates the guide after the
 * base setup. Events then start, pause, reconfigure or release it, depending on the base's
 * showMode and on whether a forced show was requested. Releasing destroys the guide and drops the
 * reference, so later events find no guide and do nothing.
 */
package com.torvolia.basead.ui.improveclick;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.torvolia.basead.ui.guidetoclickv2.GuideToClickView2;
import com.torvolia.core.common.bidding.CacheConfig;
import com.torvolia.core.common.bidding.OfferClickInfo;

import java.util.Map;

public final class GuideToClickController extends ImproveClickHandler {
    GuideToClickView2 guideView;
    boolean guideShown = false;
    /**
     * Set by event 114 and never cleared here; once it is set, start and pause events act
     * regardless of showMode.
     */
    boolean forceShow = false;

    @Override // com.torvolia.basead.ui.improveclick.ImproveClickHandler
    public final void release() {
        GuideToClickView2 guideToClickView2 = this.guideView;
        // A second call finds the reference null and does nothing.
        if (guideToClickView2 != null) {
            guideToClickView2.destroy();
            this.guideView = null;
        }
    }

    @Override // com.torvolia.basead.ui.improveclick.ImproveClickHandler
    public final void onEvent(int i, Map<String, Object> map) {
        // 107 and 108 release the guide only in showMode 1. 110 starts it and 111 pauses it when a
        // show was forced or in showMode 1 or 2. 114 forces a show with the new config, 119
        // releases the guide, and other codes are ignored.
        if (i != 107 && i != 108) {
            if (i != 110) {
                if (i == 111) {
                    GuideToClickView2 guideToClickView22 = this.guideView;
                    if (guideToClickView22 != null) {
                        if (this.forceShow || this.showMode == 1 || this.showMode == 2) {
                            guideToClickView22.pause();
                            return;
                        }
                        return;
                    }
                    return;
                } else if (i != 113) {
                    if (i == 114) {
                        this.forceShow = true;
                        GuideToClickView2 guideToClickView23 = this.guideView;
                        if (guideToClickView23 != null) {
                            // The event's map is applied before start, so the guide runs with the
                            // updated config.
                            guideToClickView23.updateConfig(map);
                            this.guideView.start();
                            return;
                        }
                        return;
                    } else if (i != 119) {
                        return;
                    }
                } else {
                    // 113 marks the guide as shown, then releases it like 119
                    this.guideShown = true;
                }
            } else {
                GuideToClickView2 guideToClickView24 = this.guideView;
                if (guideToClickView24 != null) {
                    if (this.forceShow || this.showMode == 1 || this.showMode == 2) {
                        guideToClickView24.start();
                        return;
                    }
                    return;
                }
                return;
            }
        } else if (this.showMode != 1) {
            return;
        }
        release();
    }

    @Override // com.torvolia.basead.ui.improveclick.ImproveClickHandler
    public final void setup(Context context, OfferClickInfo offerClickInfo, CacheConfig cacheConfig, ViewGroup viewGroup, RelativeLayout relativeLayout, View view, int i, ImproveClickHandler.ImproveCallback improveCallback) {
        super.setup(context, offerClickInfo, cacheConfig, viewGroup, relativeLayout, view, i, improveCallback);
        // Built after the base setup from the same offer, config, layout, view, index and
        // callback.
        this.guideView = new GuideToClickView2(context, offerClickInfo, cacheConfig, i, relativeLayout, view, improveCallback);
    }
}
