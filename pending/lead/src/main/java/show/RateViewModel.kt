package show

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.drama.DramaRepository
import com.sysaro.rapid.drama.show.R
import com.sysaro.rapid.drama.show.data.HistoryData
import com.sysaro.rapid.drama.show.data.LpasData
import com.sysaro.rapid.drama.show.data.SortData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * The main screen's shared state: the home tab's sorts, the LP dramas of the LP grid and of the
 * clip feed, the last history entry, and the rate/recommend flags of MainActivity's intent.
 */
class RateViewModel : ViewModel() {
    /** can_show_rate: show the rate dialog on resume. */
    var requested = false
    /** can_show_recommend. */
    var asked = false

    val requesting = MutableLiveData<Boolean>()
    val refreshing = MutableLiveData<Boolean>()
    val pagingAdapter = PagingState()

    /** The LP grid's dramas, and the job loading them. */
    val liveData = MutableLiveData<List<LpasData>>()
    var job: Job? = null

    /** The clip feed: its LP dramas, and (success, dramas) of each load. */
    val pageData = MutableLiveData<List<LpasData>>()
    val loadResult = MutableLiveData<Pair<Boolean, List<LpasData>>>()
    var selectedSchamp = ""

    val lock = Any()
    var history: HistoryData? = null
    val historyLiveData = MutableLiveData<HistoryData>()

    private val sorts = listOf(
        -3L to R.string.typeStr, -2L to R.string.areaStr, -1L to R.string.beliefs, 1L to R.string.yearStr,
        2L to R.string.actor, 3L to R.string.subtitleLanguage, 4L to R.string.lang, 5L to R.string.BE,
        6L to R.string.bh, 7L to R.string.re, 8L to R.string.component, 9L to R.string.revenge,
        10L to R.string.confidenceStr, 11L to R.string.golden, 12L to R.string.defenceStr,
        13L to R.string.dark, 14L to R.string.outputStr,
    ).mapIndexed { i, (id, title) -> SortData(id, title, i == 0) }

    /** The home tab's sorts: the LP dramas (-3), hot (-2), new (-1), then the categories. */
    fun getShortPlay(): List<SortData> = sorts

    fun selectSort(sortId: Long) {
        sorts.forEach { it.check = it.id == sortId }
    }

    /** The LP grid's dramas from the back end. */
    fun loadData() {
        job = viewModelScope.launch(Dispatchers.IO) {
            DramaRepository.instance.fetchDramaData()
            liveData.postValue(synchronized(DramaRepository.lpasList) { DramaRepository.lpasList.toList() })
        }
    }

    /** The clip feed's dramas from the back end; an empty list is a failed load. */
    suspend fun screamData() {
        DramaRepository.instance.fetchDramaData()
        val list = synchronized(DramaRepository.lpasList) { DramaRepository.lpasList.toList() }
        if (list.isNotEmpty()) pageData.postValue(list)
        loadResult.postValue(Pair(list.isNotEmpty(), list))
    }

    /** The sort pages' load state, for the home tab's collector. */
    class PagingState {
        val loadStateFlow = MutableStateFlow(false)
    }
}
