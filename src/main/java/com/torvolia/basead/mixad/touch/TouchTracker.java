/*
 * Records which of the views given through the Builder a touch gesture started in. A down event
 * saves its coordinates and sets a pending-down marker. Up or cancel tests the saved down point
 * against the main, ad and extra views, then each child, and stores the first match. getTouchArea
 * returns that result, or the down marker if nothing matched.
 */
package com.torvolia.basead.mixad.touch;

import android.view.MotionEvent;
import android.view.View;

import java.util.List;

public class TouchTracker {
    private static final String TAG = "m";
    /**
     * The pending-down marker, which also remains as the result when a finished gesture hits no
     * view.
     */
    public static int ACTION_DOWN = 5;
    public static int AREA_CHILD = 1;
    public static int AREA_AD = 3;
    public static int AREA_EXTRA = 4;
    public static int AREA_MAIN = 2;
    public static int AREA_NONE = 0;
    private List<View> childViews;
    private View mainView;
    private View adView;
    private View extraView;
    private int touchArea = AREA_NONE;
    /**
     * Screen coordinates of the last down, truncated to whole pixels by the int casts;
     * classification uses these, not the up position.
     */
    private float downRawX;
    private float downRawY;
    private float downX;
    private float downY;

    private TouchTracker() {
    }

    public final void onTouch(MotionEvent event) {
        switch (event.getAction()) {
            // Codes 0, 1 and 3 are MotionEvent's ACTION_DOWN, ACTION_UP and ACTION_CANCEL, and any
            // other action leaves the state unchanged.
            case 0:
                touchArea = ACTION_DOWN;
                downRawX = (int) event.getRawX();
                downRawY = (int) event.getRawY();
                downX = (int) event.getX();
                downY = (int) event.getY();
                break;
            case 1:
            case 3:
                // Classify by the position where the touch went down
                try {
                    // For example, down at (100, 400) and up at (100, 900) is classified at (100,
                    // 400). An exception from the checks leaves the down marker in place.
                    float actionUpX = downRawX;
                    float actionUpY = downRawY;

                    // The order decides overlaps, so a point inside both the main and ad views
                    // counts as main.
                    if (isPointInView(actionUpX, actionUpY, mainView)) {
                        this.touchArea = AREA_MAIN;
                        return;
                    }
                    if (isPointInView(actionUpX, actionUpY, adView)) {
                        this.touchArea = AREA_AD;
                        return;
                    }
                    if (isPointInView(actionUpX, actionUpY, extraView)) {
                        this.touchArea = AREA_EXTRA;
                        return;
                    }
                    if (childViews != null && childViews.size() > 0) {
                        for (int i = 0; i < childViews.size(); i++) {
                            if (isPointInView(actionUpX, actionUpY, childViews.get(i))) {
                                this.touchArea = AREA_CHILD;
                                return;
                            }
                        }
                    }
                } catch (Throwable e) {
                }
                break;
        }
    }

    /**
     * Applies the same main, ad, extra, then child priority to a given screen point, and leaves
     * touchArea unchanged when nothing matches.
     */
    private void classifyTouch(float rawX, float rawY) {
        if (isPointInView(rawX, rawY, mainView)) {
            touchArea = AREA_MAIN;
            return;
        }

        if (isPointInView(rawX, rawY, adView)) {
            touchArea = AREA_AD;
            return;
        }

        if (isPointInView(rawX, rawY, extraView)) {
            touchArea = AREA_EXTRA;
            return;
        }

        if (childViews != null && childViews.size() > 0) {
            for (int i = 0; i < childViews.size(); i++) {
                if (isPointInView(rawX, rawY, childViews.get(i))) {
                    touchArea = AREA_CHILD;
                    return;
                }
            }
        }
    }

    /**
     * Inclusive screen-pixel bounds test: a view at (10, 20) sized 100 by 50 accepts x from 10 to
     * 110 and y from 20 to 70.
     */
    private static boolean isPointInView(float rawX, float rawY, View view) {
        if (view == null) {
            return false;
        }

        int[] location = new int[2];
        view.getLocationOnScreen(location);
        float viewX = location[0];
        float viewY = location[1];

        float viewRight = viewX + view.getWidth();
        float viewBottom = viewY + view.getHeight();

        return rawX >= viewX && rawX <= viewRight && rawY >= viewY && rawY <= viewBottom;
    }

    public final int getTouchArea() {
        return touchArea;
    }

    /**
     * Views left unset stay null and are skipped during classification, and the child list is
     * passed on as the same reference.
     */
    public static final class Builder {
        private List<View> childViews;
        private View mainView;
        private View adView;
        private View extraView;

        public final Builder withAdView(View view) {
            adView = view;
            return this;
        }

        public final Builder withExtraView(View view) {
            extraView = view;
            return this;
        }

        public final Builder withMainView(View view) {
            mainView = view;
            return this;
        }

        public final Builder withChildViews(List<View> views) {
            childViews = views;
            return this;
        }

        public final TouchTracker build() {
            TouchTracker tracker = new TouchTracker();
            tracker.childViews = childViews;
            tracker.mainView = mainView;
            tracker.adView = adView;
            tracker.extraView = extraView;
            return tracker;
        }
    }
}
