package com.torvolia.expressad.adapter;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import com.torvolia.basead.error.AdError2;
import com.torvolia.basead.event.AdInfo;
import com.torvolia.basead.event.VideoAdListener;
import com.torvolia.core.common.adclose.AdCloseNotifier;
import com.torvolia.core.common.bidding.CacheConfig;
import com.torvolia.expressad.reward.video.RewardAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** A reward video shown through the express adapter: failure, close scene and events to the app. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RewardAdapterCloseTest {

    @Test
    public void failedRewardShowClosedFromOutsideReportsSceneAndNoReward() {
        List<String> events = new ArrayList<>();
        ExpressAdAdapter adapter = new ExpressAdAdapter(ApplicationProvider.getApplicationContext(),
                new CacheConfig(), null, new RewardAd());
        adapter.setListener(new VideoAdListener() {
            @Override public void onAdShow(AdInfo info) { events.add("show"); }
            @Override public void onAdClick(AdInfo info) { events.add("click"); }
            @Override public void onAdClosed() { events.add("closed"); }
            @Override public void onShowFailed(AdError2 error) { events.add("failed " + error.getErrorCode()); }
            @Override public void onDeeplinkCallback(boolean success) { }
            @Override public void onVideoAdPlayStart() { events.add("start"); }
            @Override public void onVideoAdPlayEnd() { events.add("end"); }
            @Override public void onRewarded() { events.add("rewarded"); }
        });
        Map<String, Object> params = new HashMap<>();
        adapter.showRewardVideo(null, params, "placement-r", "id");
        assertEquals(4, params.get("close_scene"));

        AdCloseNotifier.getInstance().notifyClosed("placement-r");
        assertEquals(3, params.get("close_scene"));
        assertEquals(List.of("failed 40002", "closed"), events);
    }
}
