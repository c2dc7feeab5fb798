package com.torvolia.expressad.foundation;

import android.app.Application;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import androidx.test.core.app.ApplicationProvider;

import com.torvolia.expressad.foundation.appinfo.AppContextHolder;
import com.torvolia.expressad.foundation.cache.CampaignCache;
import com.torvolia.expressad.foundation.cache.JsonLruCache;
import com.torvolia.expressad.foundation.net.http.params.HttpHeaderParser;
import com.torvolia.expressad.foundation.on.cache.CacheEntry;
import com.torvolia.expressad.foundation.on.task.BaseTask;
import com.torvolia.expressad.foundation.on.task.TaskThreadPool;
import com.torvolia.expressad.foundation.request.part.Header;
import com.torvolia.expressad.foundation.settings.AdUnitInfo;
import com.torvolia.expressad.rewardcache.SettingsCache;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** The express SDK foundation's own rules: caches, header parsing, the task pool and settings. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FoundationRulesTest {

    @Test
    public void jsonLruCacheEvictsLeastRecentlyUsedPastThousandEntries() throws Exception {
        JsonLruCache cache = new JsonLruCache();
        for (int i = 0; i < 1000; i++) {
            cache.put("k" + i, new JSONObject().put("i", i));
        }
        cache.getJson("k0");
        cache.put("k1000", new JSONObject());
        assertNotNull(cache.getJson("k0"));
        assertNull(cache.getJson("k1"));
        assertEquals(1000, cache.keys().size());
    }

    @Test
    public void campaignCacheKeepsTwentyNewestPerUnit() {
        for (int i = 0; i < 25; i++) {
            AdUnitInfo info = new AdUnitInfo();
            info.cid = "c" + i;
            info.rid = "r" + i;
            CampaignCache.cacheAdLimited("unit", info, CampaignCache.REWARD);
        }
        CampaignCache.cacheAdLimited("unit", new AdUnitInfo(), CampaignCache.REWARD);
        CampaignCache.cacheAdLimited("unit", new AdUnitInfo(), "unknown");
        List<CacheEntry> entries = CampaignCache.rewardCache.get("unit");
        assertEquals(20, entries.size());
        assertEquals("c5", entries.get(0).getName());
        assertEquals("r24", entries.get(19).getValue());
    }

    @Test
    public void headerParserReadsCharsetValuesAndGzip() {
        List<Header> headers = Arrays.asList(
                new Header("Content-Type", "text/html; q=1; charset=GBK"),
                new Header("Content-Encoding", "gzip"));
        assertEquals("GBK", HttpHeaderParser.getCharset(headers));
        assertTrue(HttpHeaderParser.isGzipEncoded(headers));
        assertEquals("", HttpHeaderParser.getHeaderValue(headers, "content-type"));
        List<Header> plain = Arrays.asList(new Header("Content-Type", "text/html"),
                new Header("Content-Encoding", "GZIP"));
        assertEquals("UTF-8", HttpHeaderParser.getCharset(plain));
        assertFalse(HttpHeaderParser.isGzipEncoded(plain));
    }

    @Test
    public void taskPoolTracksEachTaskUntilItEnds() throws Exception {
        TaskThreadPool pool = new TaskThreadPool(ApplicationProvider.getApplicationContext(), 2);
        CountDownLatch release = new CountDownLatch(1);
        CountDownLatch firstDone = new CountDownLatch(1);
        BaseTask first = new TestTask(null);
        BaseTask second = new TestTask(release);
        pool.execute(first, state -> {
            if (state == BaseTask.TaskState.FINISH) {
                firstDone.countDown();
            }
        });
        pool.execute(second);
        assertTrue(firstDone.await(5, TimeUnit.SECONDS));
        pool.cancelAll();
        assertEquals(BaseTask.TaskState.CANCEL, second.state);
        assertEquals(BaseTask.TaskState.FINISH, first.state);
        release.countDown();
    }

    @Test
    public void settingsDefaultsAreBuiltOnceAndValuesRoundTripThroughPrefs() {
        AppContextHolder.getInstance().setContext(ApplicationProvider.getApplicationContext());
        assertSame(SettingsCache.getCurrentSettings(), SettingsCache.getCurrentSettings());
        assertEquals("", SettingsCache.getDefaultUnitId(null));
        assertNotNull(SettingsCache.getSettingOrEmpty("app", "missing"));
        assertNull(SettingsCache.getSetting("app", "missing"));
        SettingsCache.setIvRewardValue("abc", "42");
        assertEquals("42", SettingsCache.getIvRewardValue("abc"));
        SettingsCache.removeIvRewardValue("abc");
        assertNull(SettingsCache.getIvRewardValue("abc"));
    }

    private static final class TestTask extends BaseTask {
        private final CountDownLatch gate;

        TestTask(CountDownLatch gate) {
            this.gate = gate;
        }

        @Override
        public void doWork() {
            if (gate != null) {
                try {
                    gate.await(5, TimeUnit.SECONDS);
                } catch (InterruptedException ignored) {
                }
            }
        }

        @Override
        public void onResume() {
        }

        @Override
        public void onPause() {
        }
    }
}
