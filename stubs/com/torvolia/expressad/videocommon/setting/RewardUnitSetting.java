package com.torvolia.expressad.videocommon.setting;

/** Stand-in (closed ad SDK): a reward unit's settings; reward mode 1 grants by play space. */
public class RewardUnitSetting extends UnitSetting {
    protected int rewardMode;

    public int getRewardMode() { return rewardMode; }
}
