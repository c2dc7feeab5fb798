package com.iab.omid.library.toponad.adsession;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Open Measurement SDK's ad session: keeps the registered ad view, the friendly
 * obstructions and the started/finished state; measures nothing.
 */
public class AdSession {
    private View adView;
    private final List<View> obstructions = new ArrayList<>();
    private boolean started;
    private boolean finished;

    public void registerAdView(View view) {
        adView = view;
    }

    public void addFriendlyObstruction(View view, FriendlyObstructionPurpose purpose, String reason) {
        if (!obstructions.contains(view)) {
            obstructions.add(view);
        }
    }

    public void removeFriendlyObstruction(View view) {
        obstructions.remove(view);
    }

    public void start() {
        started = !finished;
    }

    public void finish() {
        finished = true;
        started = false;
        adView = null;
        obstructions.clear();
    }
}
