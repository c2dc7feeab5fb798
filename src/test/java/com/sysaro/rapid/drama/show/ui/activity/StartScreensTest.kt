package com.sysaro.rapid.drama.show.ui.activity

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatDelegate
import androidx.recyclerview.widget.RecyclerView
import app.storage.PreferenceStore
import com.sysaro.rapid.drama.show.R
import localserver.LocalServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The first start: the language screen, then the one-time guide, then the main screen. */
@RunWith(RobolectricTestRunner::class)
class StartScreensTest {
    @Before
    fun server() {
        devtools.ShadowMMKV.reset() // a first start: nothing stored
        val host = "http://127.0.0.1:" + LocalServer.start(0).address.port
        System.setProperty("app_request_host", host)
        System.setProperty("config.url", "$host/config")
        System.setProperty("event.collector.url", "$host/dominant/sprocket")
    }

    private fun nextStarted(activity: android.app.Activity): Intent {
        val deadline = System.currentTimeMillis() + 20_000
        while (true) {
            shadowOf(activity).nextStartedActivity?.let { return it }
            // an interstitial in the way is closed as a user would
            val close = ArrayList<View>()
            activity.window.decorView.findViewsWithText(close, "Close", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION)
            close.lastOrNull()?.performClick()
            assertTrue("nothing started", System.currentTimeMillis() < deadline)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        }
    }

    @Test
    fun pickedLanguageIsStoredAndAppliedThenTheGuideLeadsOnOnce() {
        // as WelcomeActivity starts it on the first start
        val first = Intent(androidx.test.core.app.ApplicationProvider.getApplicationContext(), LanguageActivity::class.java)
        val language = Robolectric.buildActivity(LanguageActivity::class.java, first.putExtra("form_type", 1)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val list = language.findViewById<RecyclerView>(R.id.recycler_view)
        list.getChildAt(1).performClick() // Indonesia
        language.findViewById<View>(R.id.confirm_button).performClick()
        assertEquals(2, PreferenceStore.get(0, "language_cache_key"))
        assertEquals(java.util.Locale.forLanguageTag("in"), AppCompatDelegate.getApplicationLocales()[0])

        val toGuide = nextStarted(language)
        assertEquals(GuideActivity::class.java.name, toGuide.component!!.className)
        val guide = Robolectric.buildActivity(GuideActivity::class.java, toGuide).setup().get()
        assertTrue(PreferenceStore.get(false, "show_guide_key"))
        guide.findViewById<View>(R.id.click_area).performClick()
        assertEquals(MainActivity::class.java.name, nextStarted(guide).component!!.className)

        // the next pass through the language screen (nothing picked: the language stays) skips the guide
        val again = Robolectric.buildActivity(LanguageActivity::class.java, Intent(first).putExtra("form_type", 2)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        again.findViewById<View>(R.id.confirm_button).performClick()
        assertEquals(2, PreferenceStore.get(0, "language_cache_key"))
        val next = nextStarted(again)
        assertFalse(next.component!!.className == GuideActivity::class.java.name)
    }
}
