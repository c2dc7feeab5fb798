/*
 * Shared helpers for the app's screens and its event requests: duration formatting, red
 * highlighting of a substring, dp-to-pixel conversion, a string hash, list filtering by id, and a
 * language index that drives every localized string below. getLanguageIndex is the hub:
 * getLanguageCode, the trending builders and the button and prompt labels all switch on its
 * result, so a new language needs a case in each of them. buildAnalyticsJson builds a fresh
 * payload on each call and also writes preferences: it may store the plan choice and reset the
 * daily counter. buildRequestJson layers one event's name and attributes on top of that payload.
 */
package app.util

import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import androidx.core.content.FileProvider
import androidx.core.os.LocaleListCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import app.activity.BaseActivity
import app.device.DeviceIdProvider
import app.events.EventParams
import app.storage.PreferenceStore
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.sysaro.rapid.drama.show.BaseApp
import history.ShortPlayHistory
import java.util.Calendar
import java.util.Locale
import java.util.UUID
import kotlin.random.Random
import org.json.JSONObject

/**
 * Stateless object; all state lives in PreferenceStore, DeviceIdProvider and ShortPlayHistory.
 */
object DramaShowUtils {

    /**
     * Splits whole seconds into hours, minutes and seconds, e.g. 3725 gives h=1, m=2, sec=5 and
     * prints "01:02:05", while 65 prints "01:05".
     */
    fun formatDuration(s: Long): String {
        // Zero and negative durations both print as "00:00" rather than going through the
        // arithmetic.
        if (s <= 0) return "00:00"
        val h = s / 3600
        val m = (s % 3600) / 60
        val sec = s % 60
        // The hour field is only shown when non-zero and is padded to at least two digits, so
        // 360000 seconds prints "100:00:00".
        return if (h > 0) String.format(Locale.getDefault(), "%02d:%02d:%02d", h, m, sec)
        else String.format(Locale.getDefault(), "%02d:%02d", m, sec)
    }

    /**
     * Returns content with the first occurrence of replaceString coloured crimson, or plain
     * content when it is absent or span creation throws.
     */
    fun highlightSpan(content: String, replaceString: String): SpannableString {
        return try {
            // Searches from index 0, so only the earliest match is coloured, even if it lies
            // inside fixed text that the caller put before the intended word.
            val startIndex: Int = content.indexOf(replaceString, 0)
            if (startIndex == -1) {
                return SpannableString(content)
            } else {
                val spannableString = SpannableString(content)
                spannableString.setSpan(
                    ForegroundColorSpan(Color.parseColor("#DC143C")),
                    startIndex,
                    startIndex + replaceString.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                return spannableString
            }
        } catch (e: Exception) {
            // Any failure falls back to the uncoloured text, so callers always get a non-null
            // SpannableString.
            return SpannableString(content)
        }
    }

    /**
     * Runs action with the fragment's view lifecycle only while a view exists and the fragment is
     * attached; otherwise the action is silently dropped. Reading viewLifecycleOwner without a
     * view throws, which the checks avoid.
     */
    @JvmStatic
    fun runWithViewLifecycle(fragment: Fragment, action: (Lifecycle) -> Unit) {
        if (fragment.view != null && fragment.isAdded && !fragment.isDetached) {
            action(fragment.viewLifecycleOwner.lifecycle)
        }
    }

    /**
     * Truncates toward zero: at density 2.75, 3 dp is 8.25 and becomes 8 px. The density comes
     * from BaseApp.appContext, not from a passed-in context.
     */
    fun dpToPx(dp: Int): Int {
        val density = BaseApp.appContext.resources.displayMetrics.density
        return (dp * density).toInt()
    }

    /**
     * FNV-1a hash followed by additional bit mixing.
     *
     * @param data The input data for hashing.
     * @return A non-negative Int value between 0 and 2^31 - 1.
     */
    fun hashString(data: String): Int {
        // 32-bit FNV-1a implementation
        val prime = 0x01000193 // FNV 32-bit prime number
        var hash = 0x811C9DC5.toInt() // FNV 32-bit offset basis

        // Iterates UTF-16 code units, so a character outside the basic plane feeds two values into
        // the hash. Int multiplication wraps modulo 2^32, which is the arithmetic the FNV steps
        // rely on.
        for (i in 0 until data.length) {
            hash = hash xor data[i].code // XOR with the character's ASCII/Unicode value
            hash = hash * prime // Multiply by the prime
        }

        // Additional mixing steps on the 32-bit hash
        hash += (hash shl 13)
        // shr is an arithmetic shift that copies the sign bit, so a negative hash keeps its high
        // bits set through these mixing steps.
        hash = hash xor (hash shr 7)
        hash += (hash shl 3)
        hash = hash xor (hash shr 17)
        // After this step the sign is dropped. Double.toInt saturates, so Int.MIN_VALUE becomes
        // 2147483648.0 and then 2147483647, the same result as Int.MAX_VALUE.
        hash += (hash shl 5)

        // Take the absolute value and ensure it is non-negative
        // Going through Double avoids the overflow of abs(Int.MIN_VALUE) (-2^31)
        return Math.abs(hash.toDouble()).toInt()
    }

    /**
     * Returns a new list of the receiver's elements whose id is not among otherList's ids, keeping
     * their order and any duplicates. Elements whose extracted id is null are always kept, since
     * the excluded ids are non-null.
     */
    fun <T, U> List<T>.excludeByLongId(
        otherList: List<U>,
        extractThisId: (T) -> Long?,
        extractOtherId: (U) -> Long
    ): ArrayList<T> {
        // The ids are collected into a set once, so each membership test is a hash lookup rather
        // than a scan of otherList.
        val excludeIds = otherList.map { extractOtherId(it) }.toSet()
        val list = ArrayList<T>()
        for (e in this) {
            if (!excludeIds.contains(extractThisId.invoke(e))){
                list.add(e)
            }
        }
        return list
    }

    /**
     * String-keyed variant. Here other ids may be null, so a null in otherList also removes
     * receiver elements whose id is null. For example, excluding ids {"a", null} from elements
     * with ids "a", "b" and null leaves only "b".
     */
    fun <T, U> List<T>.excludeByStringId(
        otherList: List<U>,
        extractThisId: (T) -> String?,
        extractOtherId: (U) -> String?
    ): ArrayList<T> {
        val excludeIds = otherList.map { extractOtherId(it) }.toSet()
        val list = ArrayList<T>()
        for (e in this) {
            if (!excludeIds.contains(extractThisId.invoke(e))){
                list.add(e)
            }
        }
        return list
    }

    /**
     * Returns 1 to 19 for the supported languages, with 1 also serving as the fallback. A positive
     * cached value wins over the device locale and is returned unchecked.
     */
    fun getLanguageIndex(): Int {
        val languageCache = PreferenceStore.get(0, "language_cache_key")
        // Zero, the default when nothing is stored, and any negative value fall through to locale
        // detection.
        if (languageCache > 0) return languageCache
        else {
            // LocaleListCompat may have no first entry, in which case the JVM default locale is
            // used instead.
            val locale = LocaleListCompat.getDefault().get(0)?: Locale.getDefault()
            // Round-trips through a language tag so that the script subtag can be read.
            // forLanguageTag does not infer a script, so a tag such as zh-TW without an explicit
            // Hant or Hans reaches the else branch and yields 1.
            val ll = Locale.forLanguageTag(locale.toLanguageTag())
            val language = ll.language
            val script = ll.script
            return when {
                language == "en" -> 1             // English
                // Java's Locale reports Indonesian with the legacy language code "in", so that is
                // the value compared here.
                language == "in" -> 2             // Indonesian
                language == "th" -> 3             // Thai
                language == "vi" -> 4             // Vietnamese
                language == "zh" && script == "Hant" -> 5 // Traditional Chinese
                language == "zh" && script == "Hans" -> 6 // Simplified Chinese
                language == "ja" -> 7             // Japanese
                language == "ko" -> 8             // Korean
                language == "pt" -> 9             // Portuguese
                language == "es" -> 10            // Spanish
                language == "fr" -> 11            // French
                language == "it" -> 12            // Italian
                language == "de" -> 13            // German
                language == "ru" -> 14            // Russian
                language == "hi" -> 15            // Hindi
                language == "bn" -> 16            // Bengali
                language == "tr" -> 17            // Turkish
                language == "fil" -> 18           // Filipino
                language == "pl" -> 19            // Polish
                else -> 1 // Default to English
            }
        }
    }

    /**
     * Maps the index back to a code. Index 1, and any cached index outside 2 to 19, gives "en".
     * Chinese uses the lower-case forms "zh-hant" and "zh-hans".
     */
    fun getLanguageCode(): String {
        return when (getLanguageIndex()) {
            2 -> "in"        // Indonesian
            3 -> "th"        // Thai
            4 -> "vi"        // Vietnamese
            5 -> "zh-hant"   // Traditional Chinese
            6 -> "zh-hans"   // Simplified Chinese
            7 -> "ja"        // Japanese
            8 -> "ko"        // Korean
            9 -> "pt"        // Portuguese
            10 -> "es"       // Spanish
            11 -> "fr"       // French
            12 -> "it"       // Italian
            13 -> "de"       // German
            14 -> "ru"       // Russian
            15 -> "hi"       // Hindi
            16 -> "bn"       // Bengali
            17 -> "tr"       // Turkish
            18 -> "fil"      // Filipino
            19 -> "pl"       // Polish
            else -> "en"     // English (default)
        }
    }

    /**
     * Wraps replace between a localized prefix and suffix chosen by getLanguageIndex, then colours
     * replace.
     */
    fun getTrendingText(replace: String): SpannableString {
        val head: String
        val tail: String
        when (getLanguageIndex()) {
            2 -> {
                head = "Sedang tren sekarang: "
                tail = " — Semua orang menonton!"
            }
            3 -> {
                head = "กำลังเป็นที่นิยมในขณะนี้: "
                tail = " — ทุกคนกำลังดูอยู่!"
            }
            4 -> {
                head = "Đang thịnh hành: "
                tail = " — Mọi người đang xem!"
            }
            5 -> {
                head = "現在流行："
                tail = " — 大家都在關注！ "
            }
            6 -> {
                head = "当前热门："
                tail = " — 人人都在关注！"
            }
            7 -> {
                head = "トレンド入り: "
                tail = " — みんなが注目しています！"
            }
            8 -> {
                head = "지금 인기: "
                tail = " — 모두가 지켜보고 있어요!"
            }
            9 -> {
                // Portuguese (pt)
                head = "Tendência actual: "
                tail = " — Toda a gente está a ver!"
            }
            10 -> {
                // Spanish (es)
                head = "Tendencia: "
                tail = " — ¡Todos los miran!"
            }
            11 -> {
                // French (fr)
                head = "Tendance actuelle: "
                tail = " — Tout le monde regarde!"
            }
            12 -> {
                // Italian (it)
                head = "Di tendenza ora: "
                tail = " — Tutti lo guardano!"
            }
            13 -> {
                // German (de)
                head = "Aktueller Trend: "
                tail = " – Alle schauen zu!"
            }
            14 -> {
                // Russian (ru)
                head = "Сейчас в тренде: "
                tail = " — Все смотрят!"
            }
            15 -> {
                // Hindi (hi)
                head = "अभी ट्रेंड कर रहा है: "
                tail = " — हर कोई देख रहा है!"
            }
            16 -> {
                // Bengali (bn)
                head = "এখন ট্রেন্ডিং: "
                tail = " — সবাই দেখছে!"
            }
            17 -> {
                // Turkish (tr)
                head = "Şu anda trend olan: "
                tail = " — Herkes izliyor!"
            }
            18 -> {
                // Filipino (fil)
                head = "Trending ngayon: "
                tail = " — Lahat ay nanonood!"
            }
            19 -> {
                // Polish (pl)
                head = "Aktualnie popularne: "
                tail = " — Wszyscy oglądają!"
            }
            else -> {
                head = "Trending now: "
                tail = " — Everyone’s watching!"
            }
        }
        // highlightSpan colours the first match, so if replace also appears inside head, that
        // earlier copy gets the colour.
        return highlightSpan(head + replace + tail, replace)
    }

    /**
     * Same tables as getTrendingText with a fire emoji before each prefix. The emoji is two UTF-16
     * units, and indexOf works in those units, so the highlight offsets still line up.
     */
    fun getTrendingTextWithEmoji(replace: String): SpannableString {
        val head: String
        val tail: String
        when (getLanguageIndex()) {
            2 -> {
                head = "🔥 Sedang tren sekarang: "
                tail = " — Semua orang menonton!"
            }
            3 -> {
                head = "🔥 กำลังเป็นที่นิยมในขณะนี้: "
                tail = " — ทุกคนกำลังดูอยู่!"
            }
            4 -> {
                head = "🔥 Đang thịnh hành: "
                tail = " — Mọi người đang xem!"
            }
            5 -> {
                head = "🔥 現在流行："
                tail = " — 大家都在關注！ "
            }
            6 -> {
                head = "🔥 当前热门："
                tail = " — 人人都在关注！"
            }
            7 -> {
                head = "🔥 トレンド入り: "
                tail = " — みんなが注目しています！"
            }
            8 -> {
                head = "🔥 지금 인기: "
                tail = " — 모두가 지켜보고 있어요!"
            }
            9 -> {
                // Portuguese (pt)
                head = "🔥 Tendência atual: "
                tail = " — Toda a gente está a ver!"
            }
            10 -> {
                // Spanish (es)
                head = "🔥 Tendencia: "
                tail = " — ¡Todos los miran!"
            }
            11 -> {
                // French (fr)
                head = "🔥 Tendance actuelle: "
                tail = " — Tout le monde regarde!"
            }
            12 -> {
                // Italian (it)
                head = "🔥 Di tendenza ora: "
                tail = " — Tutti lo guardano!"
            }
            13 -> {
                // German (de)
                head = "🔥 Aktueller Trend: "
                tail = " – Alle schauen zu!"
            }
            14 -> {
                // Russian (ru)
                head = "🔥 Сейчас в тренде: "
                tail = " — Все смотрят!"
            }
            15 -> {
                // Hindi (hi)
                head = "🔥 अभी ट्रेंड कर रहा है: "
                tail = " — हर कोई देख रहा है!"
            }
            16 -> {
                // Bengali (bn)
                head = "🔥 এখন ট্রেন্ডিং: "
                tail = " — সবাই দেখছে!"
            }
            17 -> {
                // Turkish (tr)
                head = "🔥 Şu anda trend olan: "
                tail = " — Herkes izliyor!"
            }
            18 -> {
                // Filipino (fil)
                head = "🔥 Trending ngayon: "
                tail = " — Lahat ay nanonood!"
            }
            19 -> {
                // Polish (pl)
                head = "🔥 Aktualnie popularne: "
                tail = " — Wszyscy oglądają!"
            }
            else -> {
                head = "🔥 Trending now: "
                tail = " — Everyone’s watching!"
            }
        }
        // The emoji only shifts the start index; the span length is still replace.length.
        return highlightSpan(head + replace + tail, replace)
    }

    /**
     * Downloads url through Glide and returns a content Uri for the resulting file, or null on any
     * failure.
     */
    fun getFileProviderUri(ctx: Context, url: String): Uri?{
        return try {
            // submit().get() blocks until the download finishes, and Glide rejects this call on
            // the main thread, so callers must run it in the background. The memory cache is
            // skipped; asFile relies on Glide's disk cache.
            val bitmap = Glide.with(ctx).asFile().load(url)
                .apply(RequestOptions().skipMemoryCache(true) as RequestOptions).submit().get()
            // The authority must match a FileProvider declared for this package, and the file must
            // lie under its configured paths. Otherwise getUriForFile throws and null is returned.
            val uri = FileProvider.getUriForFile(
                ctx,
                "${ctx.packageName}.file_provider",
                bitmap)
            uri
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Assembles the common event payload: two nested objects under "gigavolt" and "positive", plus
     * counters and a plan flag at the top level. Each call makes a new UUID and timestamp, so no
     * two payloads are identical.
     */
    fun buildAnalyticsJson(): JSONObject {
        val json = JSONObject()
        // The device block mixes fixed strings with Build fields taken at runtime.
        val proantlart = JSONObject()
        proantlart.put("amtrak", "en_US")
        proantlart.put("corps", "6.5.5")
        proantlart.put("eager", Build.BRAND)
        proantlart.put("klein", "US")
        proantlart.put("scrub", Build.MODEL)
        proantlart.put("rank", "an_id")
        proantlart.put("million", Build.VERSION.RELEASE)
        proantlart.put("citrate", UUID.randomUUID().toString())
        proantlart.put("obelisk", System.currentTimeMillis())
        proantlart.put("owly", "com.short.drama.reel.show.joy")
        json.put("gigavolt", proantlart)
        // The second block carries the value from DeviceIdProvider.getDeviceId along with fixed
        // strings.
        val proan = JSONObject()
        proan.put("abbey", "oily")
        proan.put("oval", Build.MANUFACTURER)
        proan.put("latch", "1440*1920")
        proan.put("pearson", "mnc")
        proan.put("paulo", "net")
        proan.put("avid", "gp")
        proan.put("practice", DeviceIdProvider.getDeviceId())
        proan.put("casein", 0)
        json.put("positive", proan)
        // The value depends only on DeviceIdProvider.isFlagEnabled at the time of the call.
        json.put("loopya#loaves", if (DeviceIdProvider.isFlagEnabled()) "loop2" else "loop3")
        // The two counters go in here as strings and again further down, under other keys, as raw
        // numbers.
        json.put("loopyc#loaves", PreferenceStore.get(0, "total_short_play_size_key").toString())
        json.put("loopyd#loaves", ShortPlayHistory.getTodayPlayCount().toString())

        // Picks plan 1 or 2 at random once, then reuses the stored choice
        json.put("loopyb#loaves", synchronized(DeviceIdProvider){
            // -1 means no plan has been chosen yet. Locking on DeviceIdProvider keeps two callers
            // of this block from both picking and storing different plans.
            var forYouPlanConfig = PreferenceStore.get(-1, "for_you_plan")
            if (forYouPlanConfig == -1) {
                // nextInt(0, 100) yields 0 to 99, and only 51 to 99 pick plan 2, so plan 2 has a
                // 49 in 100 chance.
                if (Random(System.currentTimeMillis()).nextInt(0, 100) > 50) {
                    PreferenceStore.put(2, "for_you_plan")
                } else {
                    PreferenceStore.put(1, "for_you_plan")
                }
            }
            // The value is read back after the possible write, so the flag always reflects what is
            // stored.
            forYouPlanConfig = PreferenceStore.get(-1, "for_you_plan")
            // Any stored value other than 1 reports "loopb".
            if (forYouPlanConfig == 1) "loopa" else "loopb"
        })
        // Alias u (Total watched numbers)
        json.put("loopyu#loaves", PreferenceStore.get(0, "total_short_play_size_key"))
        // Alias i (Today watched numbers)
        json.put("loopyi#loaves", ShortPlayHistory.getTodayPlayCount())
        // Alias o (Total watched five numbers)
        json.put("loopyo#loaves", PreferenceStore.get(0, "total_short_play_five_size_key"))

        // Alias p (Today watched five numbers), reset when the day changes
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = System.currentTimeMillis()
        // Calendar.MONTH is zero-based, so the key for January 5 of a given year reads year_0_5.
        // The day boundary follows the device's local time zone.
        val timeKey = "${calendar.get(Calendar.YEAR)}_${calendar.get(Calendar.MONTH)}_${calendar.get(Calendar.DAY_OF_MONTH)}"
        // The first call on a new day stores the new key and zeroes the daily count, so that day's
        // value always starts at 0.
        if (PreferenceStore.get("", "total_short_play_day_five_time_key") != timeKey) {
            PreferenceStore.put(
                timeKey,
                "total_short_play_day_five_time_key"
            )
            PreferenceStore.put(0, "total_short_play_day_five_size_key")
        }
        // This read comes after the possible reset, so a stale count from an earlier day is never
        // sent.
        json.put("loopyp#loaves", PreferenceStore.get(0, "total_short_play_day_five_size_key"))
        return json
    }

    /**
     * Extends a freshly built analytics payload with the event name and attributes.
     */
    fun buildRequestJson(params : EventParams) : JSONObject {
        val json = buildAnalyticsJson()
        // If an earlier key matches "bend" or one of the attribute keys, JSONObject.put overwrites
        // it.
        json.put("bend", params.name)

        val attrs = params.attributes
        if (attrs.isNotEmpty()) {
            // Each attribute key is prefixed with "laud%", so attributes cannot collide with the
            // fixed "#loaves" keys.
            for ((k, v) in attrs) json.put("laud%$k", v)
        }
        return json
    }

    /**
     * Setting isAppearanceLightStatusBars to false makes status bar icons light, for use over dark
     * backgrounds.
     */
    @JvmStatic
    fun applyWindowInsetsStyle(activity: BaseActivity<*>) {
        WindowInsetsControllerCompat(activity.window, activity.window.decorView).isAppearanceLightStatusBars = false
    }

    /**
     * Button label keyed by the same 1 to 19 indices as getLanguageIndex. Indices 9 and 10 return
     * the same string, and any unlisted index gets English.
     */
    fun getWatchNowText(): String {
        return when (getLanguageIndex()) {
            2 -> "Tonton Sekarang" // Indonesian
            3 -> "ชมตอนนี้" // Thai
            4 -> "Xem ngay" // Vietnamese
            5 -> "立即觀看" // Traditional Chinese
            6 -> "立即观看" // Simplified Chinese
            7 -> "今すぐ見る" // Japanese
            8 -> "지금 시청하기" // Korean
            9 -> "Ver agora" // Portuguese
            10 -> "Ver agora" // Spanish
            11 -> "Regarder maintenant" // French
            12 -> "Guarda ora" // Italian
            13 -> "Jetzt ansehen" // German
            14 -> "Смотреть сейчас" // Russian
            15 -> "अभी देखें" // Hindi
            16 -> "এখনই দেখুন" // Bengali
            17 -> "Şimdi İzle" // Turkish
            18 -> "Panoorin Ngayon" // Filipino
            19 -> "Obejrzyj teraz" // Polish
            else -> "Watch Now" // English (default)
        }
    }

    /**
     * Short label using the same index scheme, with English for 1 and any unlisted index.
     */
    fun getWatchText(): String {
        return when (getLanguageIndex()) {
            2 -> "Tonton" // Indonesian
            3 -> "ดู" // Thai
            4 -> "Xem" // Vietnamese
            5 -> "觀看" // Traditional Chinese
            6 -> "观看" // Simplified Chinese
            7 -> "ウォッチ" // Japanese
            8 -> "시청하기" // Korean
            9 -> "Ver" // Portuguese
            10 -> "Ver" // Spanish
            11 -> "Regarder" // French
            12 -> "Guarda" // Italian
            13 -> "Ansehen" // German
            14 -> "Смотреть" // Russian
            15 -> "देखें" // Hindi
            16 -> "দেখুন" // Bengali
            17 -> "İzle" // Turkish
            18 -> "Panoorin" // Filipino
            19 -> "Obejrzyj" // Polish
            else -> "Watch" // English (default)
        }
    }

    /**
     * Prompt asking the user to return to their show, indexed like the other labels and falling
     * back to English.
     */
    fun getBackToShowText(): String {
        return when (getLanguageIndex()) {
            2 -> "Kembali ke tayangan Anda?" // Indonesian
            3 -> "กลับไปดูรายการของคุณ?" // Thai
            4 -> "Quay lại chương trình của bạn?" // Vietnamese
            5 -> "回到您的節目?" // Traditional Chinese
            6 -> "回到您的节目？" // Simplified Chinese
            7 -> "番組に戻りますか？" // Japanese
            8 -> "시청하던\u8282\u76ee으로 돌아갈까요?" // Korean
            9 -> "Voltar para o seu programa?" // Portuguese
            10 -> "¿Volver a tu programa?" // Spanish
            11 -> "Retourner à votre émission ?" // French
            12 -> "Tornare al tuo programma?" // Italian
            13 -> "Zurück zu deiner Sendung?" // German
            14 -> "Вернуться к вашему шоу?" // Russian
            15 -> "अपने शो पर वापस जाएं?" // Hindi
            16 -> "আপনার শো-এ ফিরে যাবেন?" // Bengali
            17 -> "Programına geri dön?" // Turkish
            18 -> "Bumalik sa pinapanood mo?" // Filipino
            19 -> "Wrócić do swojego programu?" // Polish
            else -> "Back to your show?" // English (default)
        }
    }

    /**
     * Continue label using the same index table. The Bengali entry is written with Unicode
     * escapes.
     */
    fun getContinueText(): String {
        return when (getLanguageIndex()) {
            2 -> "Lanjutkan" // Indonesian
            3 -> "ดำเนินการต่อ" // Thai
            4 -> "Tiếp Tục" // Vietnamese
            5 -> "繼續" // Traditional Chinese
            6 -> "继续" // Simplified Chinese
            7 -> "続ける" // Japanese
            8 -> "계속하기" // Korean
            9 -> "Continuar" // Portuguese
            10 -> "Continuar" // Spanish
            11 -> "Continuer" // French
            12 -> "Continua" // Italian
            13 -> "Fortfahren" // German
            14 -> "Продолжить" // Russian
            15 -> "जारी रखें" // Hindi
            16 -> "\u099a\u09be\u09b2\u09bf\u09af\u09bc\u09c7 \u09af\u09be\u09a8" // Bengali
            17 -> "Devam Et" // Turkish
            18 -> "Magpatuloy" // Filipino
            19 -> "Kontynuuj" // Polish
            else -> "Continue" // English (default)
        }
    }
}
