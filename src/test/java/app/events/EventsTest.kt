package app.events

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.ad.core.DelayedLaunchCoroutine
import ads.core.AdManager
import app.navigation.AppNavigator
import com.torvolia.core.api.TUAdInfo
import app.storage.PreferenceStore
import com.sysaro.rapid.drama.show.BaseApp
import com.tencent.mmkv.MMKV
import devtools.ShadowMMKV
import devtools.Backend
import localserver.EventBackend
import kotlinx.coroutines.launch
import kotlinx.coroutines.test.runTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EventsTest {
    @Before
    fun setUp() {
        ShadowMMKV.reset()
        MMKV.initialize(ApplicationProvider.getApplicationContext<Application>())
        BaseApp.appContext = ApplicationProvider.getApplicationContext()
        Backend.start()
    }

    @Test
    fun conversionDataReachesTheCollectorWithItsAttributes() {
        AppNavigator.onConversionDataSuccess(mapOf("af_status" to "Non-organic"))
        Backend.await("spbezaez1")
        Backend.await("spbezaez2")
        assertEquals("Non-organic", Backend.await("attr_sp").getString("laud%af_status"))
    }

    @Test
    fun aFailedPostIsQueuedAndTheFlushSendsIt() = runTest {
        EventBackend.failures.set(1)
        EventTracker.sendBatch(listOf(EventParams("queued_event")))
        repeat(100) { if (synchronized(EventTracker.lock) { EventTracker.queue.isEmpty() }) Thread.sleep(50) }
        assertTrue(EventBackend.EVENTS.isEmpty())
        backgroundScope.launch { QueueFlushLoop(this).run() }
        testScheduler.advanceTimeBy(15_001)
        Backend.await("queued_event")
        repeat(100) { if (synchronized(EventTracker.lock) { EventTracker.queue.isNotEmpty() }) Thread.sleep(50) }
        assertTrue(EventTracker.queue.isEmpty())
    }

    @Test
    fun firstOpenIsRetriedUntilAcceptedThenMarked() = runTest {
        EventBackend.failures.set(2)
        FirstOpenReporter(this).run()
        assertEquals(listOf("first_open"), Backend.names())
        assertEquals(2 * 4_304L, testScheduler.currentTime)
        assertEquals(true, PreferenceStore.get(false, "first_open_key"))
    }

    @Test
    fun withoutAnInstallReferrerServiceTheLaunchReportAndTheDeepLinkStillComeThrough() = runTest {
        System.setProperty("localserver.deeplink", "1002")
        try {
            DelayedLaunchCoroutine().invoke(this)
            Backend.await("skinny")
            repeat(100) { if (PreferenceStore.get("", "deep_short_key").isEmpty()) Thread.sleep(50) }
        } finally {
            System.clearProperty("localserver.deeplink")
        }
        assertEquals("", PreferenceStore.get("", "install_referrer_key"))
        assertEquals(1002L, org.json.JSONObject(PreferenceStore.get("", "deep_short_key")).getLong("id"))
        assertEquals(true, PreferenceStore.get(false, "show_deep_short_key"))
        assertEquals("local_campaign", PreferenceStore.get("", "deep_cname_key"))
    }

    @Test
    fun adRevenueIsReportedAndAccumulatesUntilTheTotalGoesOut() {
        EventTracker.reportAdRevenue(TUAdInfo("p1", "net", 0.004), AdManager.redAd, "play_sense", "d1")
        val bevy = Backend.awaitEvent("revenue report") { it.has("bevy") }.getJSONObject("bevy")
        assertEquals("play_sense", bevy.getString("hershey"))
        assertEquals(4000.0, bevy.getDouble("double"), 1e-6)
        assertEquals(0.004, PreferenceStore.get(0.0, "uac_ad_revenue_cache_key"), 1e-9)
        EventTracker.reportAdRevenue(TUAdInfo("p1", "net", 0.007), AdManager.redAd, "play_sense", "d1")
        assertEquals(0.0, PreferenceStore.get(0.0, "uac_ad_revenue_cache_key"), 1e-9)
    }
}
