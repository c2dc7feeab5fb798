/*
 * Serves and stores response bodies on disk for requests tagged with a SignedQuery, using
 * per-prefix rules parsed from the remote "req_cache_strategy" setting. intercept looks up the
 * file named by the signed query. If the file is younger than the prefix's expiry, it returns a
 * synthetic 200 response read from that file; otherwise it deletes the file and forwards the
 * request. saveResponse writes a body to that same file, first deleting the oldest files with the
 * prefix so the count stays within the limit. Both paths call updateStrategy first, and they share
 * the rule map and the lazily created cache directory.
 */
package com.bytedance.sdk.shortplay.cache

import android.text.TextUtils
import com.bytedance.sdk.shortplay.core.DeviceId
import com.bytedance.sdk.shortplay.core.HttpClient
import com.bytedance.sdk.shortplay.core.SdkConfig
import com.bytedance.sdk.shortplay.strategy.RemoteSettings
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.FilenameFilter
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap
import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.asResponseBody
import okio.buffer
import okio.source
import org.json.JSONObject

class ResponseCacheInterceptor : Interceptor {
    object InstanceHolder {
        @JvmField
        var INSTANCE = ResponseCacheInterceptor()
    }

    companion object {
        @JvmStatic
        fun getInstance(): ResponseCacheInterceptor = InstanceHolder.INSTANCE
    }

    /**
     * Cache rules keyed by SignedQuery prefix. updateStrategy rebuilds the whole map whenever the
     * remote strategy string changes.
     */
    private val entries = ConcurrentHashMap<String, CacheConfig>()
    private var cacheDir: File? = null
    private var cachedStrategy: String? = null

    private fun getCacheFile(key: String?): File? {
        if (TextUtils.isEmpty(key)) return null
        // Resolved lazily on first use. While SdkConfig has no context it stays null, so callers
        // get null and skip caching.
        if (cacheDir == null) {
            val context = SdkConfig.getContext()
            if (context != null) {
                cacheDir = File(context.cacheDir, "pssdk" + File.separator + "rq")
            }
        }
        val dir = cacheDir ?: return null
        if (!dir.exists()) {
            dir.mkdirs()
        }
        return File(dir, key)
    }

    private fun updateStrategy() {
        val strategy = RemoteSettings.getConfig("req_cache_strategy", "")
        // A null cachedStrategy forces a parse on the first call. After that, an unchanged string
        // skips reparsing.
        if (cachedStrategy != null && cachedStrategy == strategy) {
            return
        }
        cachedStrategy = strategy
        // Cleared before parsing, so an empty or malformed strategy turns caching off. A parse
        // error partway through keeps only the entries read before it.
        entries.clear()
        if (TextUtils.isEmpty(strategy)) {
            return
        }
        try {
            val json = JSONObject(strategy)
            val keys = json.keys()
            while (keys.hasNext()) {
                val uri = keys.next()
                val value = CacheConfig(json.getJSONObject(uri))
                // Example: a key mapped to {"expire_time":60,"count":3} yields expireMillis 60000
                // and maxCount 3.
                entries[uri] = value
            }
        } catch (e: Exception) {
        }
    }

    fun saveResponse(response: Response, json: String?) {
        // The synthetic response built in intercept never sets this timestamp, so cache hits are
        // not written back.
        if (response.receivedResponseAtMillis == 0L) return
        if (TextUtils.isEmpty(DeviceId.getDeviceId())) return
        val key = response.request.tag(SignedQuery::class.java) ?: return
        updateStrategy()
        val entry = entries[key.prefix]
        if (entry != null && entry.maxCount > 0 && entry.expireMillis > 0) {
            val cacheFile = getCacheFile(key.getSignedQuery()) ?: return
            val parent = cacheFile.parentFile
            if (parent != null && parent.exists() && parent.isDirectory) {
                val fs = parent.listFiles(FilenameFilter { dir, name ->
                    name.startsWith(key.prefix)
                })
                if (fs != null && fs.size >= entry.maxCount) {
                    fs.sortWith { f1, f2 ->
                        f1.lastModified().compareTo(f2.lastModified())
                    }
                    // Drop the oldest files so that fewer than maxCount remain before writing
                    var i = 0
                    while (i < fs.size) {
                        // Example: with maxCount 3 and four matching files, the loop deletes the
                        // two oldest (4-0>=3, then 4-1>=3, stopping at 4-2<3), leaving two. The
                        // new write then brings the count back to three.
                        if (fs.size - i >= entry.maxCount) {
                            fs[i].delete()
                            i++
                            continue
                        }
                        break
                    }
                }
            }
            try {
                val fo = FileOutputStream(cacheFile)
                fo.use { it.write(json?.toByteArray()) }
            } catch (e: IOException) {
                // A failed write removes the partial file, so intercept cannot later serve a
                // truncated body.
                cacheFile.delete()
            }
        }
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val key = request.tag(SignedQuery::class.java)
        if (key != null) {
            updateStrategy()
            val entry = entries[key.prefix]
            if (entry != null && entry.maxCount > 0 && entry.expireMillis > 0) {
                val cacheFile = getCacheFile(key.getSignedQuery())
                if (cacheFile != null && cacheFile.exists()) {
                    // Freshness is based on the file's modification time. With expire_time 60, a
                    // file written at time T is served until T+60000 ms; after that it is deleted
                    // and the request goes to the network.
                    if (cacheFile.lastModified() + entry.expireMillis > System.currentTimeMillis()) {
                        val builder = Response.Builder()
                        builder.code(200)
                        builder.request(request)
                        builder.protocol(Protocol.HTTP_1_1)
                        builder.message("OK")
                        builder.addHeader("X-From-Cache", "1")
                        val source = FileInputStream(cacheFile).source().buffer()
                        val mediaType = HttpClient.MEDIA_TYPE
                        val length = cacheFile.length()
                        builder.body(source.asResponseBody(mediaType, length))
                        return builder.build()
                    } else {
                        cacheFile.delete()
                    }
                }
            }
        }
        return try {
            chain.proceed(chain.request())
        } catch (tr: Throwable) {
            // Other throwables are wrapped, so every failure leaving intercept is the IOException
            // declared by @Throws.
            if (tr is IOException) {
                throw tr
            } else {
                throw IOException(tr)
            }
        }
    }

    class CacheConfig(json: JSONObject) {
        @JvmField
        val expireMillis: Long = json.optLong("expire_time", 0L) * 1000L

        @JvmField
        val maxCount: Int = json.optInt("count", 0)

        override fun toString(): String = super.toString()
    }
}
