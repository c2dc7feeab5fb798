package com.torvolia.basead.adstate;

import static org.junit.Assert.assertEquals;

import com.torvolia.basead.common.AdEvents;
import com.torvolia.core.api.IOfferClickHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class GuardedListenerTest {
    private final List<String> calls = new ArrayList<>();

    private final AdEvents.Listener recorder = new AdEvents.Listener() {
        @Override
        public boolean onAdClick(String url, IOfferClickHandler handler) {
            calls.add("click");
            return true;
        }

        @Override
        public void onAdEnded() {
            calls.add("ended");
        }

        @Override
        public void onAdLoaded() {
            calls.add("loaded");
        }

        @Override
        public void onAdResult(boolean failed) {
            calls.add("result");
        }

        @Override
        public void onAdStarted() {
            calls.add("started");
        }
    };

    @Test
    public void startLoadAndEndReachTheDelegateOnceUntilReactivated() {
        GuardedListener listener = new GuardedListener();
        listener.setDelegate(recorder);
        for (int i = 0; i < 2; i++) {
            listener.onAdStarted();
            listener.onAdLoaded();
            listener.onAdEnded();
        }
        assertEquals(List.of("started", "loaded", "ended"), calls);
        listener.reactivate();
        listener.onAdLoaded();
        listener.release();
        listener.onAdStarted();
        listener.onAdResult(true);
        assertEquals(List.of("started", "loaded", "ended", "loaded"), calls);
    }
}
