/*
 * Adds a click-guide overlay on top of the countdown behaviour of its base class. Attaching stacks
 * a circle view and a guide view over the container, starts the countdown from the policy's
 * seconds and tells the host that the guide is showing. Tapping the guide reports a click. Once
 * onShown runs, both overlays are removed, progress stops, the countdown is set to its full
 * duration and made clickable, and the host is told that the guide is gone.
 */
package com.torvolia.basead.ui.endcard;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.torvolia.basead.ui.CountDownView;
import com.torvolia.basead.ui.GuideToClickView;
import com.torvolia.basead.ui.improveclick.ImproveClickHandler;
import com.torvolia.basead.ui.improveclick.host.ImproveHost;
import com.torvolia.basead.ui.simpleview.SimpleCircleView;
import com.torvolia.core.common.bidding.CacheConfig;
import com.torvolia.core.common.bidding.OfferClickInfo;
import com.torvolia.core.common.support.ViewUtil;

public final class EndcardGuideView extends ImproveEndcardBase {
    /**
     * Null until attachTo runs; onShown checks both overlays for null, so it works before attach.
     */
    private GuideToClickView guideClickView;
    private SimpleCircleView circleView;

    public EndcardGuideView(Context context, OfferClickInfo offerClickInfo, CacheConfig cacheConfig, ImproveClickHandler.ImproveCallback improveCallback, int position, ViewGroup viewGroup) {
        super(context, offerClickInfo, cacheConfig, improveCallback, position, viewGroup);
    }

    @Override // com.torvolia.basead.ui.endcard.ImproveEndcardBase
    public final void attachTo(ViewGroup viewGroup) {
        // Runs the base check first, which reports the improve as not taken when improve is
        // disabled for this offer.
        super.attachTo(viewGroup);
        this.circleView = new SimpleCircleView(this.appContext);
        GuideToClickView guideToClickView = new GuideToClickView(this.appContext);
        this.guideClickView = guideToClickView;
        guideToClickView.hideBackground();
        // Both fill the container (-1 is MATCH_PARENT); the guide is added last, so it sits above
        // the circle and receives taps.
        viewGroup.addView(this.circleView, -1, -1);
        viewGroup.addView(this.guideClickView, -1, -1);
        // The host must already be set: without a target view from it, no countdown is created.
        showCountDown(this.adRequest.policy.getCountDownSeconds());
        this.guideClickView.setOnClickListener(new View.OnClickListener() { // from class: com.torvolia.basead.ui.endcard.EndcardGuideView.1
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                EndcardGuideView improveEndcardBase = EndcardGuideView.this;
                ImproveClickHandler.ImproveCallback improveCallback = improveEndcardBase.innerClickListener;
                // The inner callback restores the click alpha and forwards to the external
                // listener; onShown is only the fallback when that callback is absent.
                if (improveCallback != null) {
                    improveCallback.onAction(14, 26);
                } else {
                    improveEndcardBase.onShown();
                }
            }
        });
        ImproveHost improveHost = this.improveHost;
        if (improveHost != null) {
            improveHost.onGuideStateChanged(true);
        }
    }

    @Override // com.torvolia.basead.ui.endcard.ImproveEndcardBase
    public final void onShown() {
        super.onShown();
        GuideToClickView guideToClickView = this.guideClickView;
        if (guideToClickView != null) {
            ViewUtil.removeFromParent(guideToClickView);
        }
        SimpleCircleView simpleCircleView = this.circleView;
        if (simpleCircleView != null) {
            ViewUtil.removeFromParent(simpleCircleView);
        }
        stopProgress();
        CountDownView countDownView = this.countDownView;
        if (countDownView != null) {
            // Refreshing with the full duration puts the countdown in the state the progress loop
            // ends on, since progress was just stopped.
            countDownView.refresh(this.durationMs);
            this.countDownView.setOnClickListener(new View.OnClickListener() { // from class: com.torvolia.basead.ui.endcard.EndcardGuideView.2
                @Override // android.view.View.OnClickListener
                public final void onClick(View view) {
                    ImproveHost improveHost = EndcardGuideView.this.improveHost;
                    if (improveHost != null) {
                        improveHost.onCountDownClick();
                    }
                }
            });
        }
        ImproveHost improveHost = this.improveHost;
        if (improveHost != null) {
            improveHost.onGuideStateChanged(false);
        }
    }
}
