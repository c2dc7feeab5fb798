package app.events

import ads.core.AdManager
import devtools.Backend
import devtools.ShadowMMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartupReportsTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            ShadowMMKV.reset()
            Backend.start()
        }
    }

    @Test
    fun theStartReportsFirstOpenInstallAndHeartbeatAndAppliesTheServedConfig() {
        Backend.await("first_open")
        assertEquals(1, Backend.await("speaneu1").getInt("laud%shortas"))
        assertTrue(Backend.awaitEvent("install report") { it.has("louse") }.getJSONObject("louse").has("support"))
        repeat(100) { if (AdManager.yellowAd.id != "YOUR_ORANGE_PLACEMENT_ID") Thread.sleep(50) } // an earlier test may have left another id
        assertEquals("YOUR_ORANGE_PLACEMENT_ID", AdManager.yellowAd.id)
    }
}
