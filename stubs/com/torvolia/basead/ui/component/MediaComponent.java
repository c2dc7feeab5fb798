package com.torvolia.basead.ui.component;

import com.torvolia.basead.tracking.AdClickRecord;
import com.torvolia.basead.tracking.AdTrackingInfo;

/**
 * Stand-in for the closed ad SDK's media component of native ads.
 */
public class MediaComponent {
    /** Gives the click record and tracking info of the ad the player belongs to. */
    public interface ClickInfoProvider {
        AdClickRecord getAdClickRecord();

        AdTrackingInfo getTrackingInfo();
    }
}
