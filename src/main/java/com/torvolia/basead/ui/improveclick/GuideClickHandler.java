/*
 * Shows a full-screen guide overlay on the root layout in response to numbered events, and reports
 * a tap on the overlay through the callback as action 1 with code 12. setup must run first because
 * it creates the overlay. onEvent keeps two flags: events 107 and 108 set ready, and event 113
 * sets dismissed and hides the overlay. Event 103 shows the overlay only in show mode 1, when
 * ready is set, dismissed is not, and hasEndcardImprove(extMap) is false; events 106 and 116 show
 * it only in show mode 3.
 */
package com.torvolia.basead.ui.improveclick;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.torvolia.basead.helper.OfferUtils;
import com.torvolia.basead.ui.GuideToClickView;
import com.torvolia.core.common.bidding.CacheConfig;
import com.torvolia.core.common.bidding.OfferClickInfo;
import com.torvolia.core.common.support.ViewUtil;

import java.util.Map;

public final class GuideClickHandler extends ImproveClickHandler {
    /**
     * Null until setup builds it, and showGuide and the event 103 path return early while it is
     * null.
     */
    GuideToClickView guideView;
    boolean dismissed = false;
    /**
     * Only the event 103 path reads these flags, so the shows for events 106 and 116 ignore both
     * of them.
     */
    boolean ready = false;

    private void showGuide() {
        ViewGroup viewGroup = rootLayout;
        if (viewGroup == null || this.guideView == null) {
            return;
        }
        // Detaching first lets showGuide run more than once, for example after both 106 and 103,
        // without addView rejecting a view that already has a parent.
        ViewUtil.removeFromParent(this.guideView);
        // -1 is MATCH_PARENT, so the guide covers the whole root layout.
        rootLayout.addView(this.guideView, new RelativeLayout.LayoutParams(-1, -1));
    }

    private void hideGuide() {
        View view = this.guideView;
        if (view != null) {
            view.setVisibility(8);
        }
    }

    @Override // com.torvolia.basead.ui.improveclick.ImproveClickHandler
    public final void setup(Context context, OfferClickInfo clickInfo, CacheConfig cacheConfig, ViewGroup container, RelativeLayout rootlayout, View clickView, int displayMode, ImproveCallback callback) {
        super.setup(context, clickInfo, cacheConfig, container, rootlayout, clickView, displayMode, callback);
        this.guideView = new GuideToClickView(this.context);
        this.guideView.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                if (GuideClickHandler.this.callback != null) {
                    GuideClickHandler.this.callback.onAction(1, 12);
                }
            }
        });
    }

    @Override // com.torvolia.basead.ui.improveclick.ImproveClickHandler
    public final void onEvent(int event, Map<String, Object> extMap) {
        if (event != 103) {
            if (event != 113) {
                if (event != 116) {
                    switch (event) {
                        case 106:
                            // Events 106 and 116 split show mode 3 between offers: 106 shows the
                            // guide when OfferUtils.matchesGuideMode accepts the offer, and 116
                            // shows it when the offer is rejected.
                            if (showMode == 3 && OfferUtils.matchesGuideMode(this.offer)) {
                                showGuide();
                                return;
                            }
                            return;
                        case 107:
                        case 108:
                            this.ready = true;
                            return;
                        default:
                            return;
                    }
                } else if (showMode == 3 && !OfferUtils.matchesGuideMode(this.offer)) {
                    showGuide();
                    return;
                } else {
                    return;
                }
            }
            this.dismissed = true;
            View view = this.guideView;
            if (view != null) {
                view.setVisibility(8);
                return;
            }
            return;
        }
        if (hasEndcardImprove(extMap) || showMode != 1 || this.dismissed || !this.ready || this.guideView == null) {
            return;
        }
        showGuide();
    }

    @Override // com.torvolia.basead.ui.improveclick.ImproveClickHandler
    public final void release() {
    }
}
