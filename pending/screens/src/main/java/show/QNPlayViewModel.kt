package show

import android.util.SparseIntArray
import androidx.lifecycle.MutableLiveData
import app.events.EventTracker
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.sysaro.rapid.drama.show.data.LpasData
import com.sysaro.rapid.drama.show.data.QNEPData
import com.sysaro.rapid.drama.show.data.QNEPDmData

/** State of QNPlayActivity: the LP drama, its episodes, the playing and the unlocked episodes. */
class QNPlayViewModel : PlaybackViewModel() {
    var lpasData: LpasData? = null
    /** 1-based episode shown by the pager. */
    var currentEpisode = 1
    /** Start position of [currentEpisode], from the caller or the history. */
    var playTime = 0
    var autoScroll = true
    var dialogShowing = false
    /** Episodes that played (value 1): they and the next one may be picked. */
    val unlockStates = SparseIntArray()
    val reportedEpisodes = SparseIntArray()
    /** Episode whose page ended last; the pager moves on to that index. */
    var currentIndex = 0
    var lastUnlockIndex = 0
    var hasUnlocked = false
    /** Position and duration of the playing episode in ms. */
    var playPosition = 0
    var playDuration = 0
    /** The drama's episodes; null when the fetch failed. */
    val episodes = MutableLiveData<QNEPDmData?>()

    /** Fetches the episodes of [lpasData] from [url] (the drama's dnat is appended) and posts them. */
    suspend fun loadEpisodes(url: String) {
        val (_, body, code) = EventTracker.api.fetch(url + (lpasData?.dnat ?: ""))
        val data = if (code == 200 && !body.isNullOrEmpty()) {
            try {
                Gson().fromJson(body, QNEPData::class.java)?.dmil
            } catch (e: JsonSyntaxException) {
                null
            }
        } else null
        episodes.postValue(data)
    }
}
