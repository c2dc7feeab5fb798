package com.torvolia.basead.preload;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.test.core.app.ApplicationProvider;

import com.torvolia.basead.helper.StreamCache;
import com.torvolia.core.common.bidding.CacheSetting;
import com.torvolia.core.common.bidding.OfferInfo;
import com.torvolia.core.common.lifecycle.TaskScheduler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.ByteArrayInputStream;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PreloadManagerTest {
    private static final class Offer extends OfferInfo {
        Offer(String videoUrl, String imageUrl, boolean dataReady) {
            this.videoUrl = videoUrl;
            this.imageUrl = imageUrl;
            this.dataReady = dataReady;
        }

        @Override
        public List<String> collectUrls(CacheSetting setting) {
            return null;
        }

        @Override
        public List<String> checkRequiredUrls(CacheSetting setting) {
            return null;
        }

        @Override
        public String getMissingFields() {
            return "";
        }

        @Override
        public int getFormat() {
            return 0;
        }
    }

    @Test
    public void preloadDependsOnPlacementKindAndCachedCreative() {
        TaskScheduler.getInstance().init(ApplicationProvider.getApplicationContext(), "app");
        CacheSetting policy = new CacheSetting() {
        };
        String image = "http://127.0.0.1/creative.png";
        // Kind 1: a video counts as ready (no cache percent asked); an image only once it is on disk.
        assertTrue(PreloadManager.shouldPreload(new Offer("http://127.0.0.1/v.mp4", "", false), 1, policy));
        assertFalse(PreloadManager.shouldPreload(new Offer("", image, false), 1, policy));
        assertTrue(StreamCache.save(image, new ByteArrayInputStream(new byte[]{1, 2, 3}), 1));
        assertTrue(PreloadManager.shouldPreload(new Offer("", image, false), 1, policy));
        // Kind 3 takes ready data; kind 4 needs data, video or image; other kinds always preload.
        assertTrue(PreloadManager.shouldPreload(new Offer("", "", true), 3, policy));
        assertFalse(PreloadManager.shouldPreload(new Offer("", "", false), 4, policy));
        assertTrue(PreloadManager.shouldPreload(new Offer("", "", false), 2, policy));
    }
}
