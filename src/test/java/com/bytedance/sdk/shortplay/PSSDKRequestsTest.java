package com.bytedance.sdk.shortplay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.bytedance.sdk.shortplay.api.PSSDK;
import com.bytedance.sdk.shortplay.api.ShortPlay;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PSSDKRequestsTest {

    @Before
    public void setUp() throws Exception {
        ContentTestSupport.initSdk();
    }

    @Test
    public void feedListComesFromTheServerPageByPage() throws Exception {
        ContentTestSupport.Feed first = new ContentTestSupport.Feed();
        PSSDK.requestFeedList(1, 4, first);
        first.await();
        assertNull(first.error);
        assertEquals(4, first.result.dataList.size());
        assertTrue(first.result.hasMore);

        ContentTestSupport.Feed second = new ContentTestSupport.Feed();
        PSSDK.requestFeedList(2, 4, second);
        second.await();
        assertEquals(2, second.result.dataList.size());
        assertFalse(second.result.hasMore);

        Set<Long> ids = new HashSet<>();
        for (ShortPlay drama : first.result.dataList) ids.add(drama.id);
        for (ShortPlay drama : second.result.dataList) ids.add(drama.id);
        assertEquals(6, ids.size());
        assertEquals("Wedding Day Revenge", findTitle(first, 1003));
    }

    private static String findTitle(ContentTestSupport.Feed feed, long id) {
        for (ShortPlay drama : feed.result.dataList) if (drama.id == id) return drama.title;
        return null;
    }

    @Test
    public void unknownCategoryAndFailedRequestReachOnFail() throws Exception {
        ContentTestSupport.Feed unknown = new ContentTestSupport.Feed();
        PSSDK.requestFeedListByCategoryIds(Collections.singletonList(999L), null, 1, 20, unknown);
        unknown.await();
        assertNotNull(unknown.error);
        assertEquals(10013, unknown.error.code);

        ContentTestSupport.Feed category = new ContentTestSupport.Feed();
        PSSDK.requestFeedListByCategoryIds(Collections.singletonList(3L), null, 1, 20, category);
        category.await();
        assertEquals(2, category.result.dataList.size());

        System.setProperty("app_request_host", "http://127.0.0.1:1");
        try {
            ContentTestSupport.Feed failed = new ContentTestSupport.Feed();
            PSSDK.requestNewDrama(1, 20, failed);
            failed.await();
            assertNotNull(failed.error);
            assertEquals(-1, failed.error.code);
        } finally {
            System.setProperty("app_request_host", ContentTestSupport.host);
        }
    }

    @Test
    public void searchMatchesTitlesAndAWordInNoTitleGivesEmpty() throws Exception {
        ContentTestSupport.Feed hit = new ContentTestSupport.Feed();
        PSSDK.searchDrama("revenge", false, 1, 20, hit);
        hit.await();
        assertEquals(1, hit.result.dataList.size());
        assertEquals(1003, hit.result.dataList.get(0).id);

        ContentTestSupport.Feed none = new ContentTestSupport.Feed();
        PSSDK.searchDrama("spaceship", false, 1, 20, none);
        none.await();
        assertNull(none.error);
        assertTrue(none.result.dataList.isEmpty());
        assertFalse(none.result.hasMore);
    }
}
