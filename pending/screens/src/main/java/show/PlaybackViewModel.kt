package show

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import collect.CollectStore
import com.sysaro.rapid.drama.show.data.LpasData

/** Collect state of the LP drama a player page shows: read from and written to CollectStore. */
open class PlaybackViewModel : ViewModel() {
    val updates = MutableLiveData<Boolean>()
    var isCollected = false
    /** Whether the half-watched event of the clip was sent. */
    var halfReported = false

    /** Reads whether the drama is in favourites and posts it to [updates]. */
    suspend fun updateLpasFlag(lpas: LpasData) {
        isCollected = CollectStore.isCollected(null, lpas, 2)
        updates.postValue(isCollected)
    }

    /** Stores [isCollected] for the drama: adds it to favourites or removes it. */
    suspend fun updateCollect(lpas: LpasData) {
        if (isCollected) CollectStore.addCollect(lpas) else CollectStore.removeCollect(null, lpas, 2)
    }
}
