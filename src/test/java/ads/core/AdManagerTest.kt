package ads.core

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import app.remoteconfig.RemoteConfigDefaults
import app.storage.PreferenceStore
import com.sysaro.rapid.drama.show.BaseApp
import com.tencent.mmkv.MMKV
import com.torvolia.core.api.AdPlaceholderView
import com.torvolia.core.api.TUSDK
import com.torvolia.nativead.api.TUNative
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AdManagerTest {
    private val calls = mutableListOf<String>()
    private lateinit var activity: AppCompatActivity

    @Before
    fun setUp() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        BaseApp.appContext = app
        MMKV.initialize(app)
        TUSDK.init(app, "app", "key")
        RemoteConfigDefaults.fetchTimeoutSeconds = 30
        RemoteConfigDefaults.counter = 0
        PreferenceStore.put(0, "ad_show_key")
        listOf(AdManager.redAd to "YOUR_RED_PLACEMENT_ID", AdManager.blueAd to "YOUR_BLUE_PLACEMENT_ID", AdManager.yellowAd to "", AdManager.purpleAd to "YOUR_PURPLE_PLACEMENT_ID")
            .forEach { (ad, id) -> ad.id = id; ad.ad = null; ad.job = null }
        activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    }

    /** Runs the main looper until the slot's load has answered. */
    private fun load(ad: ads.model.AdData) {
        val job = AdManager.loadAd(ad)!!
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (job.isCompleted && (AdManager.blueAd.job?.isCompleted ?: true)) return
            Thread.sleep(5)
        }
    }

    private fun show(ad: ads.model.AdData) = AdManager.showAd(
        "other_sense", "7", ad, activity,
        { calls += "prepare" }, { calls += "status $it" }, { calls += "click $it" },
        { calls += "start $it" }, { calls += "shown $it" }, { calls += "next $it" },
    )

    private fun placeholder(): AdPlaceholderView? {
        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        return (0 until content.childCount).map { content.getChildAt(it) }.filterIsInstance<AdPlaceholderView>().firstOrNull()
    }

    @Test
    fun loadedAdIsShownThenClosedThenTheNextActionRuns() {
        load(AdManager.redAd)
        assertTrue(AdManager.redAd.isLoaded())
        show(AdManager.redAd)
        assertEquals(listOf("status 1", "start true", "shown true"), calls)
        val shows: Int = PreferenceStore.get(0, "ad_show_key")
        assertEquals(1, shows)
        placeholder()!!.closeControl.performClick()
        assertEquals("next true", calls.last())
        assertNull(placeholder())
        assertFalse(AdManager.redAd.isLoaded())
    }

    @Test
    fun cappedPlaceSkipsTheAdAndStillRunsTheNextAction() {
        load(AdManager.redAd)
        PreferenceStore.put(RemoteConfigDefaults.fetchTimeoutSeconds, "ad_show_key")
        show(AdManager.redAd)
        assertEquals("next false", calls.last())
        assertNull(placeholder())
        assertTrue(AdManager.redAd.isLoaded())

        calls.clear()
        RemoteConfigDefaults.counter = AdManager.sessionCount
        show(AdManager.orangeAd)
        assertEquals("next false", calls.last())
        assertNull(placeholder())
    }

    @Test
    fun loadErrorLeavesNoAdAndTheNextShowFallsBack() {
        AdManager.yellowAd.id = "unknown placement"
        load(AdManager.yellowAd)
        assertNull(AdManager.yellowAd.ad)
        show(AdManager.yellowAd)
        assertEquals(listOf("prepare", "status 3", "next false"), calls)

        calls.clear()
        AdManager.redAd.id = "unknown placement"
        load(AdManager.redAd)
        assertNull(AdManager.redAd.ad)
        show(AdManager.redAd)
        assertEquals(listOf("prepare", "status 2", "start false", "shown false"), calls)
        assertTrue(placeholder()!!.visibility == View.VISIBLE)
    }

    @Test
    fun nativeSlotLoadsANativeAdForTheScreens() {
        load(AdManager.purpleAd)
        assertNotNull((AdManager.purpleAd.ad as TUNative).nativeAd)
    }
}
