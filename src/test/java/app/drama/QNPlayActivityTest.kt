package app.drama

import android.content.Intent
import android.graphics.SurfaceTexture
import android.view.MotionEvent
import android.view.TextureView
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.drama.player.VideoPlayerFragment
import app.storage.PreferenceStore
import com.google.gson.Gson
import com.ss.ttvideoengine.TTVideoEngine
import com.sysaro.rapid.drama.show.R
import com.sysaro.rapid.drama.show.data.LpasData
import com.sysaro.rapid.drama.show.ui.activity.QNPlayActivity
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** QNPlayActivity's episode picker: a locked episode, unlocking by playing the one before, and the history it writes. */
@RunWith(RobolectricTestRunner::class)
class QNPlayActivityTest {
    private val home = HomeTabTest()

    @org.junit.After
    fun clearLpList() = synchronized(DramaRepository.lpasList) { DramaRepository.lpasList.clear() }

    private fun title(play: QNPlayActivity) = play.findViewById<TextView>(R.id.title_text).text.toString()

    /** Closes the interstitial that shows over the player, as a user would. */
    private fun closeAds(play: QNPlayActivity) {
        val close = ArrayList<View>()
        play.window.decorView.findViewsWithText(close, "Close", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION)
        close.lastOrNull()?.let { it.performClick(); adsClosed++ }
    }

    private var adsClosed = 0

    /** The shown episode page gets its surface (Robolectric draws no hardware layer) and plays. */
    private fun playShownPage(play: QNPlayActivity, episode: Int) {
        val page = { play.supportFragmentManager.fragments.filterIsInstance<VideoPlayerFragment>().firstOrNull { it.isResumed && it.episodeIndex == episode } }
        home.await("episode $episode page") { closeAds(play); page()?.view != null }
        page()!!.requireView().findViewById<TextureView>(R.id.texture_view).surfaceTextureListener!!
            .onSurfaceTextureAvailable(SurfaceTexture(0), 720, 1280)
        home.await("episode $episode playing") { closeAds(play); play.viewModel.unlockStates.get(episode) == 1 }
        assertEquals(TTVideoEngine.PLAYBACK_STATE_PLAYING, page()!!.videoEngine!!.playbackState)
    }

    /** Opens the picker from the title and clicks [episode]'s cell. */
    private fun pick(play: QNPlayActivity, episode: Int) {
        play.findViewById<View>(R.id.title_text).performClick()
        val dialog = play.episodeDialog!!
        home.await("picker") { home.shownList(dialog.window!!.decorView, R.id.episode_list) != null }
        home.shownList(dialog.window!!.decorView, R.id.episode_list)!!.getChildAt(episode - 1).performClick()
    }

    /** Opens the five-episode drama at episode 1, playing. */
    private fun openPlaying(): Pair<org.robolectric.android.controller.ActivityController<QNPlayActivity>, LpasData> {
        HomeTabTest.server()
        ads.core.AdManager.yellowAd.job?.cancel() // a load an earlier test's app started, left waiting on its gone looper
        home.await("the served config") { ads.core.AdManager.yellowAd.id == "YOUR_ORANGE_PLACEMENT_ID" }
        DramaRepository.instance.fetchDramaData()
        val lpas = synchronized(DramaRepository.lpasList) { DramaRepository.lpasList.first { it.eassoc == 5 } }
        val intent = Intent(ApplicationProvider.getApplicationContext(), QNPlayActivity::class.java)
            .putExtra("short_play", Gson().toJson(lpas)).putExtra("short_play_index", 1)
        val controller = Robolectric.buildActivity(QNPlayActivity::class.java, intent).setup()
        val play = controller.get()
        home.await("episodes") { play.pagerAdapter.itemCount == 5 }
        playShownPage(play, 1)
        return controller to lpas
    }

    @Test
    fun draggingTheSeekBarSeeksOnceWhereItIsLetGo() {
        val play = openPlaying().first.get()
        val page = play.supportFragmentManager.fragments.filterIsInstance<VideoPlayerFragment>().first { it.isResumed && it.episodeIndex == 1 }
        val bar = page.binding.progressBar
        val engine = page.videoEngine!!
        fun touch(action: Int, fraction: Float) = bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, action,
            bar.paddingLeft + fraction * (bar.width - bar.paddingLeft - bar.paddingRight), bar.height / 2f, 0))
        touch(MotionEvent.ACTION_DOWN, 0.1f)
        touch(MotionEvent.ACTION_MOVE, 0.5f)
        touch(MotionEvent.ACTION_MOVE, 0.8f)
        assertTrue("playback leaves the thumb alone while it is held", page.isPaused)
        assertTrue(engine.currentPlaybackTime < engine.duration / 2)
        touch(MotionEvent.ACTION_UP, 0.8f)
        assertFalse(page.isPaused)
        assertEquals(engine.duration * bar.progress / 1000, engine.currentPlaybackTime)
    }

    @Test
    fun pickingEpisodeThreePagesToItOnceEpisodeTwoHasPlayed() {
        val (controller, lpas) = openPlaying()
        val play = controller.get()

        // episode 3 stays locked while episode 2 has not played
        pick(play, 3)
        assertEquals(play.getString(R.string.unlock_vip), ShadowToast.getTextOfLatestToast())
        assertEquals("EP.1/5EP", title(play))

        home.await("the unlock ad loaded") { ads.core.AdManager.yellowAd.isLoaded() }
        val before = adsClosed
        pick(play, 2)
        home.await("EP.2") { closeAds(play); title(play) == "EP.2/5EP" }
        assertEquals("the unlock ad showed", before + 1, adsClosed)
        assertFalse(play.episodeDialog!!.isShowing)
        playShownPage(play, 2)

        pick(play, 3)
        home.await("EP.3") { closeAds(play); title(play) == "EP.3/5EP" }

        controller.pause().stop()
        val history = JSONArray(PreferenceStore.get("", "history_key")).getJSONObject(0)
        assertEquals(lpas.dnat, history.getJSONObject("lpasData").getString("dnat"))
        assertEquals(3, history.getInt("lastEp"))
        assertEquals(listOf(1, 2), (0 until 2).map { history.getJSONArray("eps").getInt(it) })
    }
}
