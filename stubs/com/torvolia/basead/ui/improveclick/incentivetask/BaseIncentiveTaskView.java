package com.torvolia.basead.ui.improveclick.incentivetask;

import android.content.Context;
import android.widget.FrameLayout;

import com.torvolia.core.common.bidding.CacheSetting;
import com.torvolia.core.common.bidding.OfferClickInfo;

/**
 * Stand-in for the closed ad SDK's base of the incentive task overlays: keeps its settings and
 * listener; the task content comes from the ad service, which is not rebuilt.
 */
public class BaseIncentiveTaskView extends FrameLayout {
    protected TaskListener listener;
    protected long videoLength;

    public BaseIncentiveTaskView(Context context) {
        super(context);
    }

    public void initSetting(OfferClickInfo offer, CacheSetting setting, long videoLength, TaskListener listener) {
        this.videoLength = videoLength;
        this.listener = listener;
    }

    public void onPause() {
    }

    public void onResume() {
    }

    public void release() {
        listener = null;
    }

    public interface TaskListener {
        void onActionChange(int reason);

        void onClose();

        void onTick(long remain);

        void onTaskComplete();
    }
}
