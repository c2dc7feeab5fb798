package app.drama

import ads.core.AdManager
import android.content.Intent
import android.graphics.SurfaceTexture
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import app.drama.dialog.LevelDialog
import app.drama.player.DramaPlayerFragment
import app.drama.player.FragmentHost
import app.drama.player.NativeAdFragment2
import app.remoteconfig.RemoteConfigDefaults
import app.storage.PreferenceStore
import collect.CollectStore
import com.google.gson.Gson
import com.sysaro.rapid.drama.show.R
import com.sysaro.rapid.drama.show.data.LpasData
import com.sysaro.rapid.drama.show.ui.activity.CollectActivity
import com.sysaro.rapid.drama.show.ui.activity.HistoryActivity
import com.sysaro.rapid.drama.show.ui.activity.LanguageActivity
import com.sysaro.rapid.drama.show.ui.activity.MainActivity
import com.sysaro.rapid.drama.show.ui.activity.QNPlayActivity
import devtools.ShadowMMKV
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The main screen's clip feed (tab 1) against the local server's LP dramas. */
@RunWith(RobolectricTestRunner::class)
class FeedTabTest {
    private val home = HomeTabTest()
    private lateinit var host: FragmentHost
    private lateinit var main: MainActivity

    @After
    fun reset() = ShadowMMKV.reset()

    private fun openFeed() {
        HomeTabTest.server()
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<ViewGroup>(R.id.bottom_navigation_bar_item_container)!!.getChildAt(1).performClick()
        home.await("feed pages") {
            host = main.supportFragmentManager.fragments.filterIsInstance<FragmentHost>().single()
            host.isResumed && host.childFragmentManager.fragments.isNotEmpty()
        }
    }

    /** The page of the drama, once its view is up; Robolectric draws no hardware layer, so its surface is given here, once. */
    private fun page(schamp: String): DramaPlayerFragment {
        val find = { host.childFragmentManager.fragments.filterIsInstance<DramaPlayerFragment>().firstOrNull { it.lpData?.schamp == schamp && it.view != null } }
        home.await("page of $schamp") { find() != null }
        val page = find()!!
        if (page.videoEngine?.isPrepared == false) page.binding.videoView.surfaceTextureListener!!.onSurfaceTextureAvailable(SurfaceTexture(0), 720, 1280)
        return page
    }

    private fun awaitPlaying(page: DramaPlayerFragment) {
        home.await("${page.lpData?.schamp} playing") { page.isResumed && page.videoEngine!!.isPlaying }
        val position = page.videoEngine!!.currentPlaybackTime
        home.await("${page.lpData?.schamp} advancing") { page.videoEngine!!.currentPlaybackTime > position }
    }

    /** A finger's drag over most of a page, let go. */
    private fun swipe() = host.binding.viewPager.run {
        beginFakeDrag()
        fakeDragBy(-0.6f * height)
        endFakeDrag()
    }

    @Test
    fun theFirstPagePlaysTheFirstClipAndASwipePlaysTheNext() {
        openFeed()
        val first = page("201")
        awaitPlaying(first)
        // the next page waits offscreen, prepared, and plays once it is swiped to
        val second = page("202")
        assertTrue(second.videoEngine!!.isPrepared && !second.videoEngine!!.isPlaying)
        swipe()
        awaitPlaying(second)
        assertFalse(first.videoEngine!!.isPlaying)
    }

    @Test
    fun aSwipePastTheLastDramaWrapsBackToTheFirst() {
        openFeed()
        awaitPlaying(page("201"))
        for (schamp in listOf("202", "203")) {
            swipe()
            awaitPlaying(page(schamp))
        }
        swipe() // onto the last drama's repeat, a spacer
        home.await("back on the first page") { host.binding.viewPager.currentItem == 0 }
        awaitPlaying(page("201"))
    }

    @Test
    fun onceTheConfiguredNumberOfDramasIsSeenASwipeShowsTheNativeAdPage() {
        val configured = RemoteConfigDefaults.maxFailures
        AdManager.purpleAd.job?.cancel() // a load an earlier test's app started, left waiting on its gone looper
        try {
            openFeed()
            awaitPlaying(page("201"))
            RemoteConfigDefaults.maxFailures = 2 // purple_show_size, once the server's config is in
            swipe()
            awaitPlaying(page("202"))
            home.await("a native ad loaded") { AdManager.purpleAd.isLoaded() } // each page change loads one
            swipe()
            home.await("the ad page") { host.binding.viewPager.currentItem == 5 }
            val ad = host.childFragmentManager.fragments.filterIsInstance<NativeAdFragment2>().single()
            home.await("its ad") { ad.nativeAd != null }
            swipe() // past the ad, on to the next drama
            awaitPlaying(page("203"))
        } finally {
            RemoteConfigDefaults.maxFailures = configured
        }
    }

    /** The episode player that opens once the ad before it is closed, as a user would. */
    private fun openedEpisode(): Intent {
        var started: Intent? = null
        home.await("QNPlayActivity started") {
            started = started ?: shadowOf(main).nextStartedActivity
            if (started == null) ArrayList<View>().also { main.window.decorView.findViewsWithText(it, "Close", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION) }.lastOrNull()?.performClick()
            started != null
        }
        assertEquals(QNPlayActivity::class.java.name, started!!.component!!.className)
        return started!!
    }

    @Test
    fun tappingTheInfoAreaOpensTheDramaAtEpisodeOneAndTheClipsEndAtEpisodeTwo() {
        openFeed()
        val first = page("201")
        awaitPlaying(first)
        first.binding.episodeInfo.infoClickArea.performClick()
        val tapped = openedEpisode()
        assertEquals("lp-201", Gson().fromJson(tapped.getStringExtra("short_play"), LpasData::class.java).dnat)
        assertEquals(1, tapped.getIntExtra("short_play_index", 0))

        assertEquals(2, openedEpisode().getIntExtra("short_play_index", 0)) // the clip plays on to its end
    }

    @Test
    fun theCollectButtonStoresTheDramaInFavouritesAndASecondTapRemovesIt() {
        PreferenceStore.put("", "collect_key")
        openFeed()
        val first = page("201")
        first.binding.placeholderImage.performClick()
        home.await("201 in favourites") { CollectStore.isCollected(null, first.lpData!!, 2) }
        first.binding.placeholderImage.performClick()
        home.await("201 out of favourites") { !CollectStore.isCollected(null, first.lpData!!, 2) }
    }
}

/** The main screen's menu (tab 2): each item opens its screen, the rating dialog or another app. */
@RunWith(RobolectricTestRunner::class)
class MenuTabTest {
    @After
    fun reset() = ShadowMMKV.reset()

    @Test
    fun eachMenuItemOpensWhatItNames() {
        HomeTabTest.server()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<ViewGroup>(R.id.bottom_navigation_bar_item_container)!!.getChildAt(2).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val opened = { item: Int ->
            main.findViewById<View>(item)!!.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            shadowOf(main).nextStartedActivity
        }
        mapOf(R.id.history_item to HistoryActivity::class.java, R.id.collect_item to CollectActivity::class.java,
            R.id.language_item to LanguageActivity::class.java).forEach { (item, screen) ->
            assertEquals(main.resources.getResourceEntryName(item), screen.name, opened(item)?.component?.className)
        }
        for (item in listOf(R.id.mail_item, R.id.link_item)) { // handed to another app: an action on an address
            val intent = opened(item)
            assertTrue(main.resources.getResourceEntryName(item), intent != null && intent.component == null && intent.action != null && intent.data != null)
        }
        assertNull(opened(R.id.rate_item))
        assertTrue("rate_item", (ShadowDialog.getLatestDialog() as? LevelDialog)?.isShowing == true)
    }
}
