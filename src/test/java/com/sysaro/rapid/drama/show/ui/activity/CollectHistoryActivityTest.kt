package com.sysaro.rapid.drama.show.ui.activity

import android.app.Application
import android.content.Intent
import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.storage.PreferenceStore
import collect.CollectStore
import com.bytedance.sdk.shortplay.api.ShortPlay
import com.sysaro.rapid.drama.show.BaseApp
import com.sysaro.rapid.drama.show.data.LpasData
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CollectHistoryActivityTest {
    @Before
    fun setUp() {
        MMKV.initialize(ApplicationProvider.getApplicationContext<Application>())
        BaseApp.appContext = ApplicationProvider.getApplicationContext()
        PreferenceStore.put("", "collect_key")
        PreferenceStore.put("", "history_key")
    }

    @Test
    fun twoCollectedDramasAreListedAndTheHeartRemovesOne() {
        val first = LpasData(dnat = "lp-201", nmort = "Midnight Contract")
        val second = LpasData(dnat = "lp-202", nmort = "The Secret Heir Returns")
        CollectStore.addCollect(first)
        CollectStore.addCollect(second)
        val activity = Robolectric.buildActivity(CollectActivity::class.java).setup().get()
        assertEquals(listOf("lp-202", "lp-201"), activity.adapter.items.map { it.lpasData?.dnat })
        activity.adapter.selectListener!!.invoke(0, activity.adapter.items[0])
        assertEquals(listOf("lp-201"), activity.adapter.items.map { it.lpasData?.dnat })
        assertFalse(CollectStore.isCollected(null, second, 2))
    }

    @Test
    fun emptyStoresShowTheEmptyLayouts() {
        val collect = Robolectric.buildActivity(CollectActivity::class.java).setup().get()
        assertEquals(View.VISIBLE, collect.binding.group.visibility)
        val history = Robolectric.buildActivity(HistoryActivity::class.java).setup().get()
        assertEquals(View.VISIBLE, history.binding.emptyGroup.visibility)
    }

    @Test
    fun aWatchedEpisodePutsTheDramaInHistory() {
        PlayActivityTest.initSdk()
        val intent = Intent(ApplicationProvider.getApplicationContext(), PlayActivity::class.java)
            .putExtra("short_play", ShortPlay(1002, "Return of the Heiress", 3, 1, "", "", "en"))
        val play = Robolectric.buildActivity(PlayActivity::class.java, intent).setup()
        PlayActivityTest.await { play.get().currentPlay != null }
        play.pause().stop()
        val history = Robolectric.buildActivity(HistoryActivity::class.java).setup().get()
        val row = history.adapter.items.single()
        assertEquals(1002L, row.short!!.id)
        assertEquals(1, row.lastEp)
    }
}
