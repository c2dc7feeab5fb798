package app.drama

import android.graphics.SurfaceTexture
import android.view.ViewGroup
import app.drama.player.DramaPlayerFragment
import app.drama.player.FragmentHost
import app.storage.PreferenceStore
import collect.CollectStore
import com.sysaro.rapid.drama.show.R
import com.sysaro.rapid.drama.show.ui.activity.MainActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The main screen's clip feed (tab 1) against the local server's LP dramas. */
@RunWith(RobolectricTestRunner::class)
class FeedTabTest {
    private val home = HomeTabTest()
    private lateinit var host: FragmentHost

    private fun openFeed() {
        HomeTabTest.server()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<ViewGroup>(R.id.bottom_navigation_bar_item_container).getChildAt(1).performClick()
        home.await("feed pages") {
            host = main.supportFragmentManager.fragments.filterIsInstance<FragmentHost>().single()
            host.isResumed && host.childFragmentManager.fragments.isNotEmpty()
        }
    }

    /** The page of the drama, once its view is up; Robolectric draws no hardware layer, so its surface is given here. */
    private fun page(schamp: String): DramaPlayerFragment {
        val find = { host.childFragmentManager.fragments.filterIsInstance<DramaPlayerFragment>().firstOrNull { it.lpData?.schamp == schamp && it.view != null } }
        home.await("page of $schamp") { find() != null }
        val page = find()!!
        page.binding.videoView.surfaceTextureListener!!.onSurfaceTextureAvailable(SurfaceTexture(0), 720, 1280)
        return page
    }

    private fun awaitPlaying(page: DramaPlayerFragment) {
        home.await("${page.lpData?.schamp} playing") { page.isResumed && page.videoEngine!!.isPlaying }
        val position = page.videoEngine!!.currentPlaybackTime
        home.await("${page.lpData?.schamp} advancing") { page.videoEngine!!.currentPlaybackTime > position }
    }

    @Test
    fun theFirstPagePlaysTheFirstClipAndASwipePlaysTheNext() {
        openFeed()
        val first = page("201")
        awaitPlaying(first)
        // the next page waits offscreen, prepared, and plays once it is swiped to
        val second = page("202")
        assertTrue(second.videoEngine!!.isPrepared && !second.videoEngine!!.isPlaying)
        host.binding.viewPager.setCurrentItem(1, true)
        awaitPlaying(second)
        assertFalse(first.videoEngine!!.isPlaying)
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
