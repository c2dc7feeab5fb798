/*
 * Click action that opens a mini program for the offer through MiniProgramHelper. It notifies the
 * tracker before the attempt, then reports and marks the ad loaded only when opening succeeds.
 */
package com.torvolia.basead.adstate;

import com.torvolia.core.basead.util.MiniProgramHelper;

public final class MiniProgramClickAction extends BaseClickAction {

    public MiniProgramClickAction(Params params) {
        super(params);
    }

    @Override
    public final ActionResult execute() {

        // Start and end are signalled back to back before the open attempt, whatever its outcome.
        if (clickTracker != null) {
            clickTracker.onAdStarted();
            clickTracker.onAdEnded();
        }

        boolean result = MiniProgramHelper.open(offer, adParams);
        // On failure neither the reporter nor onAdLoaded is called.
        if (result) {
            if (callback != null) {
                callback.report();
            }
            if (clickTracker != null) {
                clickTracker.onAdLoaded();
            }
            return ActionResult.create(true, "WXMiniClickAction execute success");
        }
        return ActionResult.create(false, "WXMiniClickAction execute fail");
    }
}
