package app.notice

import com.sysaro.rapid.drama.show.data.HistoryData
import org.junit.Assert.assertEquals
import org.junit.Test

class HistoryTimeComparatorTest {
    @Test
    fun historySortsNewestFirst() {
        val history = listOf(1L, 3L, 2L).map { HistoryData(second = 0, short = null, lpasData = null, createTime = it) }
        @Suppress("UNCHECKED_CAST")
        val sorted = history.sortedWith(HistoryTimeComparator(0) as Comparator<HistoryData>)
        assertEquals(listOf(3L, 2L, 1L), sorted.map { it.createTime })
    }
}
