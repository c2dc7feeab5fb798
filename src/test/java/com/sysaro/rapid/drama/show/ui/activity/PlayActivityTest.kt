package com.sysaro.rapid.drama.show.ui.activity

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.test.core.app.ApplicationProvider
import app.storage.PreferenceStore
import collect.CollectStore
import com.tencent.mmkv.MMKV
import com.bytedance.sdk.shortplay.api.PSSDK
import com.bytedance.sdk.shortplay.api.ShortPlay
import com.bytedance.sdk.shortplay.api.view.PSErrorView
import com.sun.net.httpserver.HttpServer
import localserver.LocalServer
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import widget.CollectButton
import widgets.PlayerControlView
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PlayActivityTest {
    companion object {
        var server: HttpServer? = null

        /** Runs the main Looper until the condition holds. */
        fun await(condition: () -> Boolean) {
            val deadline = System.currentTimeMillis() + 15_000
            while (!condition()) {
                assertTrue("timed out", System.currentTimeMillis() < deadline)
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
                Thread.sleep(2)
            }
        }

        /** The local server on a free port and the content SDK initialised against it. */
        fun initSdk() {
            if (server == null) {
                server = LocalServer.start(0)
                System.setProperty("app_request_host", "http://127.0.0.1:" + server!!.address.port)
            }
            if (PSSDK.hasInitialized()) return
            var ok: Boolean? = null
            PSSDK.init(ApplicationProvider.getApplicationContext(),
                PSSDK.Config.Builder().appId("test-app").securityKey("key").userId("user-1").build()) { success, _ -> ok = success }
            await { ok != null }
        }
    }

    private val drama = ShortPlay(1001, "The Billionaire's Secret Wife", 4, 1, "", "", "en")

    @Before
    fun setUp() {
        MMKV.initialize(ApplicationProvider.getApplicationContext<Application>())
        com.sysaro.rapid.drama.show.BaseApp.appContext = ApplicationProvider.getApplicationContext()
        initSdk()
    }

    private fun open(play: ShortPlay): ActivityController<PlayActivity> {
        val intent = Intent(ApplicationProvider.getApplicationContext(), PlayActivity::class.java)
            .putExtra("short_play", play).putExtra("short_play_index", 1)
        return Robolectric.buildActivity(PlayActivity::class.java, intent).setup()
    }

    private fun <T : View> find(type: Class<T>, view: View): T? = when {
        type.isInstance(view) -> type.cast(view)
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(type, view.getChildAt(it)) }
        else -> null
    }

    @Test
    fun openingADramaPlaysEpisodeOneAndWritesHistory() {
        val controller = open(drama)
        val activity = controller.get()
        await { activity.currentPlay != null }
        assertEquals("The Billionaire's Secret Wife", activity.binding.titleView.text.toString())
        assertEquals(1, activity.currentEpisode)
        controller.pause().stop()
        val history = JSONArray(PreferenceStore.get("", "history_key")).getJSONObject(0)
        assertEquals(1001L, history.getJSONObject("short").getLong("id"))
        assertEquals(1, history.getInt("lastEp"))
    }

    @Test
    fun pickingAnUnlockedEpisodeInThePickerPlaysIt() {
        val activity = open(drama).get()
        await { activity.currentPlay != null }
        activity.episodeSelectedMap.put(4, 1)
        find(PlayerControlView::class.java, activity.binding.root)!!.episodeButton.performClick()
        val dialog = activity.episodeDialog!!
        assertTrue(dialog.isShowing)
        dialog.callback!!.invoke(4)
        // the picker closes as the episode plays
        await { activity.currentEpisode == 4 && !dialog.isShowing }
    }

    @Test
    fun reopeningADramaResumesAtTheEpisodeItsHistoryHolds() {
        val first = open(drama)
        val activity = first.get()
        await { activity.currentPlay != null }
        activity.episodeSelectedMap.put(4, 1)
        find(PlayerControlView::class.java, activity.binding.root)!!.episodeButton.performClick()
        activity.episodeDialog!!.callback!!.invoke(4)
        await { activity.currentEpisode == 4 }
        first.pause().stop()
        try {
            val again = open(drama).get()
            await { again.currentPlay != null }
            assertEquals(4, again.currentEpisode)
        } finally {
            PreferenceStore.put("", "history_key")
        }
    }

    @Test
    fun theCollectButtonTogglesTheFavourite() {
        val activity = open(drama).get()
        await { find(CollectButton::class.java, activity.binding.root) != null }
        val button = find(CollectButton::class.java, activity.binding.root)!!
        button.performClick()
        assertTrue(CollectStore.isCollected(drama, null, 1))
        button.performClick()
        assertEquals(false, CollectStore.isCollected(drama, null, 1))
    }

    @Test
    fun aDramaTheServerDoesNotKnowShowsTheErrorLayout() {
        val activity = open(ShortPlay(999999, "Nobody", 3, 1, "", "", "en")).get()
        await { find(PSErrorView::class.java, activity.binding.root)?.isShown == true }
    }
}

/** The play screen inside the whole app (BaseApp, its ads, the LP list): the unlock ad of the next episode and the leave dialog. */
@RunWith(RobolectricTestRunner::class)
class PlayActivityFlowTest {
    private val home = app.drama.HomeTabTest()

    @org.junit.After
    fun clearLpList() = synchronized(app.drama.DramaRepository.lpasList) { app.drama.DramaRepository.lpasList.clear() }

    private fun open(): PlayActivity {
        app.drama.HomeTabTest.server()
        home.await("content SDK") { PSSDK.hasInitialized() }
        val intent = Intent(ApplicationProvider.getApplicationContext(), PlayActivity::class.java)
            .putExtra("short_play", ShortPlay(1001, "The Billionaire's Secret Wife", 4, 1, "", "", "en")).putExtra("short_play_index", 1)
        val activity = Robolectric.buildActivity(PlayActivity::class.java, intent).setup().get()
        home.await("episode 1") { activity.currentEpisode == 1 && activity.currentPlay != null }
        return activity
    }

    /** The interstitial's close button over [activity], if one shows. */
    private fun adClose(activity: PlayActivity): View? = ArrayList<View>().also {
        activity.window.decorView.findViewsWithText(it, "Close", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION)
    }.lastOrNull()

    @Test
    fun theNextEpisodeOffersTheUnlockAdAndPlaysAfterIt() {
        val activity = open()
        home.await("unlock ad as episode 2 starts") { adClose(activity) != null }
        assertEquals(2, activity.startEpisode)
        adClose(activity)!!.performClick()
        home.await("episode 2 playing") { activity.currentEpisode == 2 && activity.episodeWatchedMap.get(2) == 1 }
        assertEquals(1, activity.episodeSelectedMap.get(2))
    }

    @Test
    fun watchNowInTheLeaveDialogOpensTheOtherDrama() {
        val activity = open()
        app.drama.DramaRepository.instance.fetchDramaData()
        activity.onBackPressedDispatcher.onBackPressed()
        val dialog = activity.dramaFlowDialog!!
        assertTrue(dialog.isShowing)
        val picked = (dialog.adapter.items[dialog.binding.pager.currentItem] as com.sysaro.rapid.drama.show.data.QNFlowData).lpAsData
        dialog.binding.confirm.performClick()
        var started: Intent? = null
        home.await("QNPlayActivity") {
            started = started ?: shadowOf(activity).nextStartedActivity
            if (started == null) adClose(activity)?.performClick()
            started != null
        }
        assertEquals(QNPlayActivity::class.java.name, started!!.component!!.className)
        assertEquals(picked.dnat, com.google.gson.Gson().fromJson(started!!.getStringExtra("short_play"), com.sysaro.rapid.drama.show.data.LpasData::class.java).dnat)
        assertTrue(activity.isFinishing)
    }
}
