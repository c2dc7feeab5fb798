package com.torvolia.expressad.video.module.listener;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import com.torvolia.expressad.foundation.settings.AdUnitInfo;
import com.torvolia.expressad.video.module.TUContainerView;
import com.torvolia.expressad.video.module.TUVideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** When the reward video's close button appears, as VideoStateListener computes it from play progress. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CloseButtonTimingTest {
    private static final int CLOSE_SHOWN = 2;

    private static int closeStateAfter(int campaignLimit, int closeDelay, int position, int duration) {
        Context context = ApplicationProvider.getApplicationContext();
        TUVideoView video = new TUVideoView(context);
        TUContainerView container = new TUContainerView(context);
        AdUnitInfo campaign = new AdUnitInfo();
        campaign.closeButtonDelay = closeDelay;
        VideoStateListener listener = new VideoStateListener(video, container, campaign, null, null, "unit", "rid",
                0, campaignLimit, null, 0, false, 1);
        listener.onEvent(15, new TUVideoView.ProgressData(position, duration, false));
        return video.closeState;
    }

    @Test
    public void closeShowsAtCampaignLimitOrAfterCloseDelayOrAtEnd() {
        assertEquals(-1, closeStateAfter(5, 0, 4, 30));
        assertEquals(CLOSE_SHOWN, closeStateAfter(5, 0, 5, 30));
        assertEquals(-1, closeStateAfter(-1, 10, 10, 30));
        assertEquals(CLOSE_SHOWN, closeStateAfter(-1, 10, 11, 30));
        assertEquals(CLOSE_SHOWN, closeStateAfter(-1, 10, 30, 30));
        assertEquals(-1, closeStateAfter(-1, 0, 30, 30));
    }

    @Test
    public void interactiveTypeShowsClickViewFromItsSecond() {
        Context context = ApplicationProvider.getApplicationContext();
        TUVideoView video = new TUVideoView(context);
        TUContainerView container = new TUContainerView(context);
        container.videoInteractiveType = 3;
        VideoStateListener listener = new VideoStateListener(video, container, new AdUnitInfo(), null, null, "unit",
                "rid", 0, -1, null, 0, false, 1);
        listener.onEvent(15, new TUVideoView.ProgressData(2, 30, false));
        assertEquals(Integer.MIN_VALUE, container.clickViewState);
        listener.onEvent(15, new TUVideoView.ProgressData(3, 30, false));
        assertEquals(1, container.clickViewState);
    }
}
