package com.bytedance.sdk.shortplay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.bytedance.sdk.shortplay.api.EpisodeData;
import com.bytedance.sdk.shortplay.api.PSSDK;
import com.bytedance.sdk.shortplay.api.ShortPlay;
import com.bytedance.sdk.shortplay.api.ShortPlayFragment;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DetailPageTest {

    /** Records what the page tells its host; episode 2 is locked until the test unlocks it. */
    static final class Host extends DefaultDetailListener {
        final List<Integer> played = new CopyOnWriteArrayList<>();
        final List<Integer> completed = new CopyOnWriteArrayList<>();
        final List<PSSDK.ErrorInfo> failures = new CopyOnWriteArrayList<>();
        volatile boolean lockSecond;
        volatile PSSDK.ShortPlayBlockResultListener unlock;

        @Override
        public boolean isNeedBlock(ShortPlay drama, int episodeIndex) {
            return lockSecond && episodeIndex == 2;
        }

        @Override
        public void showAdIfNeed(ShortPlay drama, int episodeIndex, PSSDK.ShortPlayBlockResultListener listener) {
            unlock = listener;
        }

        @Override
        public void onShortPlayPlayed(ShortPlay data, int index) {
            played.add(index);
        }

        @Override
        public void onVideoPlayCompleted(ShortPlay data, int episodeIndex) {
            completed.add(episodeIndex);
        }

        @Override
        public boolean onPlayFailed(PSSDK.ErrorInfo errorInfo) {
            failures.add(errorInfo);
            return true;
        }
    }

    private final Host host = new Host();

    @Before
    public void setUp() throws Exception {
        ContentTestSupport.initSdk();
    }

    private static ShortPlay serverDrama(long id) throws Exception {
        ContentTestSupport.Feed feed = new ContentTestSupport.Feed();
        PSSDK.requestFeedList(1, 20, feed);
        feed.await();
        for (ShortPlay drama : feed.result.dataList) if (drama.id == id) return drama;
        throw new AssertionError("no drama " + id);
    }

    private void open(ShortPlay drama, int startIndex) {
        PSSDK.DetailPageConfig config = new PSSDK.DetailPageConfig.Builder()
                .startPlayIndex(startIndex).enableAutoPlayNext(true).displayProgressBar(true).build();
        ShortPlayFragment fragment = PSSDK.createDetailFragment(drama, config, host);
        assertNotNull(fragment);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
    }

    @Test
    public void episodePlaysToCompletionAndTheNextStarts() throws Exception {
        open(serverDrama(1003), 1);
        ContentTestSupport.await(() -> host.played.contains(1));
        assertTrue(host.completed.isEmpty());
        ContentTestSupport.await(() -> host.completed.contains(1) && host.played.contains(2));
    }

    @Test
    public void lockedEpisodeWaitsForTheUnlockCallbackThenPlays() throws Exception {
        host.lockSecond = true;
        open(serverDrama(1002), 2);
        ContentTestSupport.await(() -> host.unlock != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertFalse(host.played.contains(2));
        host.unlock.onShortPlayUnlocked();
        ContentTestSupport.await(() -> host.played.contains(2));
    }

    @Test
    public void missingPlayUrlReachesTheErrorCallback() throws Exception {
        ShortPlay drama = new ShortPlay(77, "No Url", 1, ShortPlay.PROGRESS_STATE_END, "", "", "en");
        drama.episodes.add(new EpisodeData(new JSONObject("{\"episode_index\":1,\"vid\":\"v77\",\"episode_id\":7701}"), "US"));
        open(drama, 1);
        ContentTestSupport.await(() -> !host.failures.isEmpty());
        assertFalse(host.played.contains(1));
        assertEquals(1, host.failures.size());
    }
}
