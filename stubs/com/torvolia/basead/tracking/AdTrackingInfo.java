package com.torvolia.basead.tracking;

/**
 * Stand-in for the closed ad SDK's tracking info of a native ad's click or impression.
 */
public class AdTrackingInfo {
    public AdClickRecord clickRecord;
    public boolean fromRecovery;
}
