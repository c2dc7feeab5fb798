package com.torvolia.basead.ui.improveclick.incentivetask;

import android.content.Context;

/**
 * Stand-in for the closed ad SDK's incentive task overlay.
 */
public class QAIncentiveTaskView extends BaseIncentiveTaskView {
    public QAIncentiveTaskView(Context context) {
        super(context);
    }
}
