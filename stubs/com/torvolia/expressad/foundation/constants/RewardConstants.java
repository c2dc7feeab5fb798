package com.torvolia.expressad.foundation.constants;

/** Stand-in (closed ad SDK constants): reward-video store keys and the network-info switch. */
public final class RewardConstants {
    public static final String RV_AD_SOURCE = "rv_ad_source";
    public static final String RV_RV_AD_PULLTIMES = "rv_ad_pulltimes";
    public static final String RV_RV_AD_TIME = "rv_ad_time";
    public static final String RV_SP_UNIT_ATTEMPT = "rv_sp_unit_attempt";
    public static boolean networkInfoEnabled = true;

    private RewardConstants() {
    }
}
