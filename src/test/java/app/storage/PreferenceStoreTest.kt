package app.storage

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PreferenceStoreTest {
    @Test
    fun valuesComeBackWithTheirTypeAndMissingKeysGiveTheDefault() {
        MMKV.initialize(ApplicationProvider.getApplicationContext<Application>())
        PreferenceStore.put(3, "count_key")
        PreferenceStore.put(0.25, "revenue_key")
        PreferenceStore.put(true, "flag_key")
        PreferenceStore.put("abc", "text_key")
        val back = listOf(
            PreferenceStore.get(0, "count_key"), PreferenceStore.get(0.0, "revenue_key"),
            PreferenceStore.get(false, "flag_key"), PreferenceStore.get("", "text_key"), PreferenceStore.get(7L, "absent_key")
        )
        assertEquals(listOf<Any>(3, 0.25, true, "abc", 7L), back)
    }
}
