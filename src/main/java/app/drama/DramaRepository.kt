package app.drama

import app.events.EventTracker
import com.bytedance.sdk.shortplay.api.PSSDK
import com.bytedance.sdk.shortplay.api.ShortPlay
import com.google.gson.Gson
import com.sysaro.rapid.drama.show.BaseApp
import com.sysaro.rapid.drama.show.R
import com.sysaro.rapid.drama.show.data.LpasData
import com.sysaro.rapid.drama.show.data.QuSingleData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * The dramas the app keeps in memory: the content SDK's list (loaded after its init) and the LP
 * dramas of the app's own back end (the `lp_list_url` setting).
 */
class DramaRepository {

    /** The content SDK's drama list, through DramaCallback, into [dramaList]. */
    suspend fun loadDramas(): List<ShortPlay> = suspendCancellableCoroutine { cont ->
        PSSDK.requestFeedList(1, 20, DramaCallback(cont))
    }

    /** The LP dramas, into [lpasList]; a failed fetch keeps what is there. */
    fun fetchDramaData() {
        val (_, body, code) = EventTracker.api.fetch(System.getProperty("lp.list.url", BaseApp.appContext.getString(R.string.lp_list_url)))
        if (code != 200 || body.isNullOrEmpty()) return
        val data = runCatching { Gson().fromJson(body, QuSingleDataToken().type) as QuSingleData }.getOrNull()
        val lpas = data?.dmil?.lpas ?: return
        synchronized(lpasList) {
            lpasList.clear()
            lpasList.addAll(lpas)
        }
    }

    companion object {
        @JvmField
        val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
        @JvmField
        var dramaList: MutableList<ShortPlay> = ArrayList()
        val dramaBuffer: MutableList<ShortPlay> = ArrayList()
        val lpasList: MutableList<LpasData> = ArrayList()
        val instance = DramaRepository()

        /** Up to ten LP dramas in random order, for the recommendation dialog. */
        fun pickRandomDramas(): List<LpasData> = synchronized(lpasList) { lpasList.shuffled().take(10) }
    }
}
