package com.sysaro.rapid.drama.show.ui.activity

import android.app.Application
import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.drama.DramaRepository
import app.storage.PreferenceStore
import com.sysaro.rapid.drama.show.BaseApp
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SearchActivityTest {
    @Before
    fun setUp() {
        MMKV.initialize(ApplicationProvider.getApplicationContext<Application>())
        BaseApp.appContext = ApplicationProvider.getApplicationContext()
        PlayActivityTest.initSdk()
        PreferenceStore.put("", "search_history_key")
        synchronized(DramaRepository.lpasList) { DramaRepository.lpasList.clear() } // LP titles match too
    }

    private val controllers = ArrayList<org.robolectric.android.controller.ActivityController<SearchActivity>>()

    /** The screens end with the test, so the grids' loads still in flight are cancelled, not delivered into the next test. */
    @org.junit.After
    fun tearDown() = controllers.forEach { it.pause().stop().destroy() }

    private fun open(): SearchActivity = Robolectric.buildActivity(SearchActivity::class.java).setup().also { controllers.add(it) }.get()

    private fun search(word: String): SearchActivity {
        val activity = open()
        activity.binding.searchInput.setText(word)
        activity.binding.tvSearch.performClick()
        return activity
    }

    @Test
    fun aWordInTwoTitlesListsThoseTwo() {
        val activity = search("ret")
        PlayActivityTest.await { activity.itemDecoration!!.items.isNotEmpty() }
        assertEquals(listOf(1001L, 1002L), activity.itemDecoration!!.items.map { it.shortPlay!!.id })
    }

    @Test
    fun aTappedWordSearchesIt() {
        PreferenceStore.put("[\"wedding\"]", "search_history_key")
        val activity = open()
        PlayActivityTest.await { activity.binding.rvHistory.childCount == 1 }
        activity.binding.rvHistory.getChildAt(0).performClick()
        PlayActivityTest.await { activity.itemDecoration!!.items.isNotEmpty() }
        assertEquals(listOf(1003L), activity.itemDecoration!!.items.map { it.shortPlay!!.id })
    }

    @Test
    fun aWordSearchedTwiceStandsOnceInTheHistory() {
        val activity = search("ret")
        activity.binding.tvSearch.performClick()
        assertEquals(listOf("ret"), activity.searchAdapter.items)
    }

    @Test
    fun aWordInNoTitleShowsTheEmptyState() {
        val activity = search("zzzz")
        PlayActivityTest.await { activity.binding.layoutEmpty.visibility == View.VISIBLE }
    }

    @Test
    fun anEmptyFieldStartsNoSearch() {
        val activity = search("")
        assertEquals(View.GONE, activity.binding.layoutSearchResult.visibility)
    }
}
