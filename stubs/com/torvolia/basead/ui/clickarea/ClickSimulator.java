package com.torvolia.basead.ui.clickarea;

import android.view.View;

import com.torvolia.basead.tracking.AdClickRecord;
import com.torvolia.core.common.bidding.OfferInfo;

/**
 * Stand-in for the closed ad SDK's click recorder: builds the click record of a view clicked from code
 * (its centre).
 */
public class ClickSimulator {
    private AdClickRecord lastRecord;

    public ClickSimulator(OfferInfo offer) {
    }

    public AdClickRecord prepareClick(View view, int clickType, int area) {
        AdClickRecord record = new AdClickRecord();
        if (view != null) {
            int[] location = new int[2];
            view.getLocationOnScreen(location);
            record.downX = record.upX = location[0] + view.getWidth() / 2;
            record.downY = record.upY = location[1] + view.getHeight() / 2;
        }
        lastRecord = record;
        return record;
    }

    public AdClickRecord getLastRecord() {
        return lastRecord;
    }
}
