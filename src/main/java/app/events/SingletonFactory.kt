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
        5 -> { AdManager.load(AdManager.mainSlot); Unit }
        6 -> { AdManager.load(AdManager.mainSlot); Unit }
        7 -> { AdManager.load(AdManager.mainSlot); Unit }
        8 -> { AdManager.load(AdManager.altSlot); Unit }
        9 -> { AdManager.load(AdManager.mainSlot); Unit }
        10 -> { AdManager.load(AdManager.mainSlot); Unit }
        11 -> { AdManager.load(AdManager.mainSlot); Unit }
        12 -> { AdManager.load(AdManager.altSlot); Unit }
        13 -> { AdManager.load(AdManager.mainSlot); Unit }
        15 -> SparseArray<Any>()
        16 -> Unit
        18 -> { AdManager.load(AdManager.mainSlot); Unit }
        19 -> { AdManager.load(AdManager.mainSlot); Unit }
        21 -> { AdManager.load(AdManager.mainSlot); Unit }
        22 -> { AdManager.load(AdManager.mainSlot); Unit }
        23 -> { AdManager.load(AdManager.mainSlot); Unit }
        24 -> { AdManager.load(AdManager.mainSlot); Unit }
        25 -> SparseArray<Any>()

        else -> CharDirectionality.entries.associateBy { it.value }
    }
}
