package com.torvolia.basead.mixad.touch;

import static org.junit.Assert.assertEquals;

import android.view.MotionEvent;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TouchTrackerTest {
    /** A 100x100 view whose top edge is at y = top on screen. */
    private static View viewAt(int top) {
        View view = new View(ApplicationProvider.getApplicationContext()) {
            @Override
            public void getLocationOnScreen(int[] location) {
                location[0] = 0;
                location[1] = top;
            }
        };
        view.layout(0, 0, 100, 100);
        return view;
    }

    private static void touch(TouchTracker tracker, int action, float x, float y) {
        tracker.onTouch(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    @Test
    public void touchIsClassifiedByWhereItWentDown() {
        TouchTracker tracker = new TouchTracker.Builder().withMainView(viewAt(0)).withAdView(viewAt(200))
                .withExtraView(viewAt(400)).withChildViews(Collections.singletonList(viewAt(600))).build();
        touch(tracker, MotionEvent.ACTION_DOWN, 50, 250);
        assertEquals(TouchTracker.ACTION_DOWN, tracker.getTouchArea());
        touch(tracker, MotionEvent.ACTION_UP, 50, 50);
        assertEquals(TouchTracker.AREA_AD, tracker.getTouchArea());
        touch(tracker, MotionEvent.ACTION_DOWN, 50, 50);
        touch(tracker, MotionEvent.ACTION_CANCEL, 50, 650);
        assertEquals(TouchTracker.AREA_MAIN, tracker.getTouchArea());
        touch(tracker, MotionEvent.ACTION_DOWN, 50, 650);
        touch(tracker, MotionEvent.ACTION_UP, 50, 650);
        assertEquals(TouchTracker.AREA_CHILD, tracker.getTouchArea());
        touch(tracker, MotionEvent.ACTION_DOWN, 50, 450);
        touch(tracker, MotionEvent.ACTION_UP, 50, 450);
        assertEquals(TouchTracker.AREA_EXTRA, tracker.getTouchArea());
    }
}
