package app.remoteconfig

import android.app.Application
import ads.core.AdManager
import androidx.test.core.app.ApplicationProvider
import app.events.NoticeConfigLoader
import com.sysaro.rapid.drama.show.notice.NoticePosition
import com.sysaro.rapid.drama.show.BaseApp
import com.tencent.mmkv.MMKV
import devtools.ShadowMMKV
import devtools.Backend
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.test.runTest
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RemoteConfigTest {
    private val yellowId = AdManager.yellowAd.id

    @org.junit.After
    fun restoreSlot() { AdManager.yellowAd.id = yellowId } // later tests' apps load their ads from the served slot

    @Before
    fun setUp() {
        ShadowMMKV.reset()
        MMKV.initialize(ApplicationProvider.getApplicationContext<Application>())
        BaseApp.appContext = ApplicationProvider.getApplicationContext()
        Backend.start()
    }

    @Test
    fun appliedConfigSetsSlotsCapsAndNoticesAndMissingKeysKeepDefaults() {
        NoticeConfigLoader.applyConfig(JSONObject("""{"click":3,"nt_lock_size":4,"last_lock_notice_time":10,"yellow":{"id":"y1","user_merge":1}}"""))
        assertEquals(3, RemoteConfigDefaults.retryLimit)
        assertEquals(30, RemoteConfigDefaults.fetchTimeoutSeconds)
        assertEquals("y1", AdManager.yellowAd.id)
        assertEquals(4L, NoticePosition.LOCK.showSize)
        assertEquals(10 * 60 * 1000L, NoticePosition.LOCK.nextTime)
        assertEquals(1L, NoticePosition.SYS.showSize)
        assertEquals(500 * 60 * 1000L, NoticePosition.SYS.nextTime)
    }

    @Test
    fun theStartupFetchAppliesTheServedConfigAndAFailedFetchKeepsTheValues() = runTest {
        RemoteConfigFetchLambda(RemoteConfigDefaults(ApplicationProvider.getApplicationContext())).invoke(this as CoroutineScope)
        assertEquals("YOUR_ORANGE_PLACEMENT_ID", AdManager.yellowAd.id)
        val served = System.getProperty("config.url")
        System.setProperty("config.url", "http://127.0.0.1:1/config")
        try {
            AdManager.yellowAd.id = "kept"
            RemoteConfigFetchLambda(RemoteConfigDefaults(ApplicationProvider.getApplicationContext())).invoke(this as CoroutineScope)
            assertEquals("kept", AdManager.yellowAd.id)
        } finally {
            System.setProperty("config.url", served)
        }
    }
}
