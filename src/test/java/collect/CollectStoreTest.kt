package collect

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.storage.PreferenceStore
import com.sysaro.rapid.drama.show.data.LpasData
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CollectStoreTest {
    @Test
    fun collectedDramasListNewestFirstAndRemovingOneLeavesTheOther() {
        MMKV.initialize(ApplicationProvider.getApplicationContext<Application>())
        val first = LpasData(dnat = "lp-201", nmort = "Midnight Contract")
        val second = LpasData(dnat = "lp-202", nmort = "The Secret Heir Returns")
        CollectStore.addCollect(first)
        CollectStore.addCollect(second)
        CollectStore.addCollect(first)
        val stored = CollectStore.parseCollectList(PreferenceStore.get("", "collect_key"))
        assertEquals(listOf("lp-202", "lp-201"), stored.map { it.lpasData?.dnat })

        CollectStore.removeCollect(null, first, 2)
        assertFalse(CollectStore.isCollected(null, first, 2))
        assertTrue(CollectStore.isCollected(null, second, 2))
    }
}
