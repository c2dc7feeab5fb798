package com.torvolia.expressad.reward.player;

import android.app.Activity;

/** Stand-in (closed ad SDK): the reward video player activity; only its broadcast action prefix is used. */
public class TURewardVideoActivity extends Activity {
    public static final String ACTION_BASE = "com.torvolia.expressad.reward.CLOSE";
}
