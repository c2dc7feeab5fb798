package app.drama

import android.graphics.SurfaceTexture
import android.os.Looper
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import app.drama.list.PlayListAdapter
import app.drama.player.VideoPlayerFragment
import app.storage.PreferenceStore
import com.bytedance.sdk.shortplay.api.ShortPlay
import com.google.gson.Gson
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.ss.ttvideoengine.TTVideoEngine
import com.sysaro.rapid.drama.show.R
import com.sysaro.rapid.drama.show.data.HistoryData
import com.sysaro.rapid.drama.show.ui.activity.MainActivity
import com.sysaro.rapid.drama.show.ui.activity.PlayActivity
import com.sysaro.rapid.drama.show.ui.activity.QNPlayActivity
import history.ShortPlayHistory
import localserver.LocalServer
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration

/** The home tab against the local server: the LP grid (sort -3) into QNPlayActivity, and an SDK sort into PlayActivity. */
@RunWith(RobolectricTestRunner::class)
class HomeTabTest {
    companion object {
        private var host: String? = null

        @BeforeClass @JvmStatic
        fun server() {
            if (host != null) return
            val host = "http://127.0.0.1:" + LocalServer.start(0).address.port
            Companion.host = host
            System.setProperty("app_request_host", host)
            System.setProperty("lp.list.url", "$host/lp/list")
            System.setProperty("lp.episodes.url", "$host/lp/episodes?dnat=")
            System.setProperty("config.url", "$host/config")
            System.setProperty("event.collector.url", "$host/dominant/sprocket")
        }
    }

    fun await(what: String, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!condition()) {
            assertTrue("timed out: $what", System.currentTimeMillis() < deadline)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            Thread.sleep(5)
        }
    }

    fun shownView(root: View, id: Int): View? {
        if (root.id == id && root.isShown) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) shownView(root.getChildAt(i), id)?.let { return it }
        return null
    }

    fun shownList(root: View, id: Int): RecyclerView? {
        if (root.id == id && root.isShown && root.getGlobalVisibleRect(android.graphics.Rect()) && (root as RecyclerView).childCount > 0) return root // not a page the pager keeps off screen
        if (root is ViewGroup) for (i in 0 until root.childCount) shownList(root.getChildAt(i), id)?.let { return it }
        return null
    }

    private fun texts(root: View): List<String> =
        if (root is ViewGroup) (0 until root.childCount).flatMap { texts(root.getChildAt(it)) }
        else listOfNotNull((root as? android.widget.TextView)?.text?.toString())

    /** Clicks a grid row; the interstitial (if one was loaded) is closed as a user would. */
    private fun <T> clickThrough(main: MainActivity, row: View, next: Class<T>): android.content.Intent {
        row.performClick()
        val shadow = shadowOf(main)
        var started: android.content.Intent? = null
        await("$next started") {
            started = started ?: shadow.nextStartedActivity
            if (started == null) {
                val close = ArrayList<View>()
                main.window.decorView.findViewsWithText(close, "Close", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION)
                close.lastOrNull()?.performClick()
            }
            started != null
        }
        assertEquals(next.name, started!!.component!!.className)
        return started!!
    }

    @Test
    fun lpGridListsServerDramasAndOpensTheFirstOnEpisodeOne() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        await("LP grid") { shownList(main.window.decorView, R.id.list_second)?.adapter?.itemCount == 3 }
        val grid = shownList(main.window.decorView, R.id.list_second)!!
        assertTrue(texts(grid).containsAll(listOf("Midnight Contract", "The Secret Heir Returns", "Love After the Storm")))

        val intent = clickThrough(main, grid.getChildAt(0), QNPlayActivity::class.java)
        val play = Robolectric.buildActivity(QNPlayActivity::class.java, intent).setup().get()
        await("episodes") { play.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.view_pager).adapter?.itemCount == 5 }
        val page = { play.supportFragmentManager.fragments.filterIsInstance<VideoPlayerFragment>().firstOrNull { it.isResumed } }
        await("episode page") { page()?.view != null }
        // Robolectric draws no hardware layer: the surface arrives here as on a device.
        val texture = page()!!.requireView().findViewById<TextureView>(R.id.texture_view)
        texture.surfaceTextureListener!!.onSurfaceTextureAvailable(SurfaceTexture(0), 720, 1280)
        await("episode 1 playing") { page()!!.videoEngine?.playbackState == TTVideoEngine.PLAYBACK_STATE_PLAYING }
        assertEquals("EP.1/5EP", play.findViewById<android.widget.TextView>(R.id.title_text).text.toString())
    }

    @Test
    fun sdkSortListsTheServerPageAndOpensThePlayScreen() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        await("sort strip") { shownList(main.window.decorView, R.id.sort_list) != null }
        shownList(main.window.decorView, R.id.sort_list)!!.getChildAt(1).performClick()
        await("SDK grid") { shownList(main.window.decorView, R.id.recycler_view) != null }
        val grid = shownList(main.window.decorView, R.id.recycler_view)!!
        assertTrue(texts(grid).contains("Return of the Heiress"))
        val intent = clickThrough(main, grid.getChildAt(0), PlayActivity::class.java)
        assertTrue(intent.extras!!.keySet().isNotEmpty())
    }

    @Test
    fun theFirstSortPageHoldsTwentyAndLoadMoreAppendsTheSecond() {
        // the server's own data plus 20 dramas: the hot sort (by collects) has pages of 20 and 6
        val data = LocalServer.loadData()
        val dramas = data.getJSONArray("dramas")
        for (i in 1..20) dramas.put(JSONObject(dramas.getJSONObject(0).toString()).put("id", 2000 + i).put("title", "Extra $i").put("collects", 0))
        val file = File.createTempFile("content", ".json").apply { writeText(data.toString()); deleteOnExit() }
        System.setProperty("localserver.data", file.path)
        val server = try { LocalServer.start(0) } finally { System.clearProperty("localserver.data") }
        System.setProperty("app_request_host", "http://127.0.0.1:" + server.address.port)
        try {
            val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            await("sort strip") { shownList(main.window.decorView, R.id.sort_list) != null }
            shownList(main.window.decorView, R.id.sort_list)!!.getChildAt(1).performClick()
            await("first page") { shownList(main.window.decorView, R.id.recycler_view)?.adapter?.itemCount == 20 }
            val grid = shownList(main.window.decorView, R.id.recycler_view)!!
            val items = ((grid.adapter as ConcatAdapter).adapters[0] as PlayListAdapter).items
            assertEquals(1002L, items[0].id)
            (grid.parent as SmartRefreshLayout).autoLoadMore()
            await("second page") { grid.adapter!!.itemCount == 26 }
            assertEquals((15..20).map { "Extra $it" }, items.drop(20).map { it.title })
        } finally {
            System.setProperty("app_request_host", host!!)
            server.stop(0)
        }
    }

    @Test
    fun theContinueWatchingCardShowsTheLastDramaAndOpensIt() {
        val play = ShortPlay(1002, "Return of the Heiress", 3, 1, "", "", "en")
        ShortPlayHistory.reportEnabled = true // the play screen turns the card off for the rest of a run
        PreferenceStore.put(Gson().toJson(listOf(HistoryData(2, mutableListOf(1, 2), 5, play, null))), "history_key")
        try {
            val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            await("card") { shownView(main.window.decorView, R.id.history_card) != null }
            val card = shownView(main.window.decorView, R.id.history_card)!!
            assertTrue(texts(card).contains("Return of the Heiress"))
            val intent = clickThrough(main, card, PlayActivity::class.java)
            assertEquals(1002L, (intent.extras!!.get("short_play") as ShortPlay).id)
        } finally {
            PreferenceStore.put("", "history_key")
        }
    }

    @Test
    fun theCategoryDialogListsTheSortsAndOpensOne() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        await("sort strip") { shownList(main.window.decorView, R.id.sort_list) != null }
        main.findViewById<View>(R.id.action_layout).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        val list = dialog.findViewById<RecyclerView>(R.id.rv_category)
        await("categories") { list.childCount > 3 }
        assertEquals(17, list.adapter!!.itemCount)
        list.getChildAt(3).performClick() // "Year", category 1
        assertFalse(dialog.isShowing)
        assertEquals(3, main.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.pager).currentItem)
    }
}

/** Rules of the home tab's pages: an empty SDK sort and a failed LP fetch. */
@RunWith(RobolectricTestRunner::class)
class HomeTabStatesTest {
    private val home = HomeTabTest()

    @Test
    fun anEmptySortShowsTheEmptyLayout() {
        HomeTabTest.server()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // the sort strip's seventh sort is category 4, which no server drama has
        main.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.pager).setCurrentItem(6, false)
        home.await("empty layout") { home.shownView(main.window.decorView, R.id.empty_layout) != null }
    }

    @Test
    fun aFailedLpFetchShowsRetryAndRetryLoads() {
        HomeTabTest.server()
        val good = System.getProperty("lp.list.url")
        synchronized(DramaRepository.lpasList) { DramaRepository.lpasList.clear() }
        System.setProperty("lp.list.url", "http://127.0.0.1:1/lp/list")
        try {
            val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            home.await("retry") { home.shownView(main.window.decorView, R.id.video_player) != null }
            System.setProperty("lp.list.url", good)
            home.shownView(main.window.decorView, R.id.video_player)!!.performClick()
            home.await("LP grid") { home.shownList(main.window.decorView, R.id.list_second)?.adapter?.itemCount == 3 }
            assertTrue(home.shownView(main.window.decorView, R.id.video_player) == null)
        } finally {
            System.setProperty("lp.list.url", good)
        }
    }
}
