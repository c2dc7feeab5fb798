/*
 * Holds one ad placement's configuration together with the loaded ad object, its load time, its
 * expiry window, its pending load job, and the click, close and impression handlers that AdManager
 * installs before showing. isAvailable and isLoaded drop an ad once it is older than timeOut, and
 * updateFromJson refreshes id and merge from a JSON object.
 */
package ads.model

import ads.core.AdShowCallback
import ads.core.ClickOrPlayAction
import ads.core.LazyViewFactory
import kotlinx.coroutines.Job
import org.json.JSONObject

/** 广告数据封装类 */
data class AdData(
    val name: String,
    var id: String,
    @JvmField var ad: Any?,
    val type: Int,
    var createTime: Long,
    val timeOut: Long,
    @JvmField var onClick: ClickOrPlayAction?, //点击事件
    @JvmField var onClose: LazyViewFactory?, //关闭广告
    @JvmField var onImpress: AdShowCallback?,//展示成功广告
    var job: Job?,
    var merge: Boolean,
    @JvmField val position: Int,
) {
    /**
     * Placement definitions start with no ad, no job and no handlers, and createTime is set to the
     * moment of construction.
     */
    constructor(
        name: String,
        id: String,
        type: Int,
        timeOut: Long,
        merge: Boolean,
        position: Int,
    ) : this(name, id, null, type, System.currentTimeMillis(), timeOut, null, null, null, null, merge, position)

    fun getAdFormat(): String {
        return when (name) {
            "red" -> "open"
            "purple", "white" -> "native"
            else -> "interstitial"
        }
    }
    fun isAvailable(): Boolean {
        // For example, with timeOut 3,540,000 ms, an ad whose createTime was 3,600,000 ms ago is
        // cleared here and false is returned.
        if (ad != null && System.currentTimeMillis() - createTime > timeOut) ad = null
        return ad != null
    }
    fun isLoaded(): Boolean {
        if (ad != null && System.currentTimeMillis() - createTime > timeOut) {
            ad = null
        }
        return ad != null
    }
    fun updateFromJson(js: JSONObject) {
        // optString and optInt fall back to an empty string and 0 when a key is missing. A missing
        // id therefore stops loadAd from loading this placement, and merge is on only when
        // user_merge is exactly 1.
        id = js.optString("id")
        merge = js.optInt("user_merge") == 1
    }
}
