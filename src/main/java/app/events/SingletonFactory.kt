/*
 * Maps an integer kind to one value or side effect when invoked as a Function0: building an
 * ApiClient, getting the default MMKV instance, creating a LanguageAdapter or an empty
 * SparseArray, loading one of two AdManager ads, or returning Unit.
 */
package app.events

import android.util.SparseArray
import app.drama.list.LanguageAdapter
import ads.core.AdManager
import com.tencent.mmkv.MMKV
import kotlin.text.CharDirectionality
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

// Each kind selects one lazily created value or one deferred action.
class SingletonFactory(private val kind: Int) : Function0<Any?> {

    /**
     * Each call builds a new object, with nothing cached here; kind 0 gives an ApiClient with
     * 30-second connect, read and write timeouts. Unlisted kinds such as 14, 17, 20 or any
     * negative value fall to else, which maps each CharDirectionality's value to that entry.
     */
    override fun invoke(): Any = when (kind) {
        0 -> ApiClient(
            OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .build()
        )

        1 -> MMKV.defaultMMKV()
        2 -> Unit
        3 -> LanguageAdapter()
        4 -> SparseArray<Any>()
        5 -> { AdManager.loadAd(AdManager.yellowAd); Unit }
        6 -> { AdManager.loadAd(AdManager.yellowAd); Unit }
        7 -> { AdManager.loadAd(AdManager.yellowAd); Unit }
        8 -> { AdManager.loadAd(AdManager.orangeAd); Unit }
        9 -> { AdManager.loadAd(AdManager.yellowAd); Unit }
        10 -> { AdManager.loadAd(AdManager.yellowAd); Unit }
        11 -> { AdManager.loadAd(AdManager.yellowAd); Unit }
        12 -> { AdManager.loadAd(AdManager.orangeAd); Unit }
        13 -> { AdManager.loadAd(AdManager.yellowAd); Unit }
        15 -> SparseArray<Any>()
        16 -> Unit
        18 -> { AdManager.loadAd(AdManager.yellowAd); Unit }
        19 -> { AdManager.loadAd(AdManager.yellowAd); Unit }
        21 -> { AdManager.loadAd(AdManager.yellowAd); Unit }
        22 -> { AdManager.loadAd(AdManager.yellowAd); Unit }
        23 -> { AdManager.loadAd(AdManager.yellowAd); Unit }
        24 -> { AdManager.loadAd(AdManager.yellowAd); Unit }
        25 -> SparseArray<Any>()

        else -> CharDirectionality.entries.associateBy { it.value }
    }
}
