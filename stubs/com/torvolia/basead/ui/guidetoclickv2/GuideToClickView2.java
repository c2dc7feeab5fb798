package com.torvolia.basead.ui.guidetoclickv2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.torvolia.basead.ui.GuideToClickView;
import com.torvolia.basead.ui.improveclick.ImproveClickHandler;
import com.torvolia.core.common.bidding.CacheConfig;
import com.torvolia.core.common.bidding.OfferClickInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the closed ad SDK's second click-guide overlay: a guide view added to the root layout
 * while started.
 */
public class GuideToClickView2 {
    private final View guide;
    private final RelativeLayout root;
    private final Map<String, Object> config = new HashMap<>();

    public GuideToClickView2(Context context, OfferClickInfo offer, CacheConfig cacheConfig, int mode, RelativeLayout root,
                             View clickView, ImproveClickHandler.ImproveCallback callback) {
        this.root = root;
        this.guide = new GuideToClickView(context);
        if (callback != null) {
            guide.setOnClickListener(v -> callback.onAction(1, 12));
        }
    }

    public void updateConfig(Map<String, Object> map) {
        if (map != null) {
            config.putAll(map);
        }
    }

    public void start() {
        if (root != null && guide.getParent() == null) {
            root.addView(guide, new RelativeLayout.LayoutParams(-1, -1));
        }
        guide.setVisibility(View.VISIBLE);
    }

    public void pause() {
        guide.setVisibility(View.GONE);
    }

    public void destroy() {
        if (guide.getParent() instanceof ViewGroup) {
            ((ViewGroup) guide.getParent()).removeView(guide);
        }
    }
}
