/*
 * Sends JSON requests through one shared OkHttp client and hands the decoded JSON replies to a
 * callback. Each request targets a host from stored settings plus a path, with app_id as a query
 * parameter and sdk-version, os and an optional accesstoken header. A first attempt passes the
 * body through MVCryptUtils and marks it with an x-pgli18n header. Otherwise the body is wrapped
 * using a salt sent in a Salt header. The companion decodes each reply by its cypher field, and
 * reply codes 10014 or 10015 cause one re-send.
 */
package com.bytedance.sdk.shortplay.a

import android.net.Uri
import android.text.TextUtils
import android.util.Base64
import android.util.Pair

import com.bytedance.sdk.component.pglcrypt.MVCryptUtils
import com.bytedance.sdk.shortplay.api.PSSDK

import ads.core.ParamFactory

import java.io.IOException
import java.util.LinkedHashMap
import java.util.concurrent.TimeUnit

import okhttp3.Call
import okhttp3.Callback
import okhttp3.EventListener
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okhttp3.internal.Util

import org.json.JSONException
import org.json.JSONObject

/**
 * The constructor is private, so the only instance comes from companion a() and every request
 * shares the client b.
 */
class k private constructor() {
    internal val b: OkHttpClient

    init {
        val builder = OkHttpClient.Builder()
        val unit = TimeUnit.SECONDS
        // All four duration settings are given 10 seconds.
        builder.v = Util.b(10L, unit)
        builder.a(10L, unit)
        builder.c(10L, unit)
        builder.d(10L, unit)
        builder.c.add(com.bytedance.sdk.shortplay.a.b.a_2())
        // A new listener object from b.c() is created for every call rather than shared.
        builder.e = object : EventListener.Factory {
            override fun create(call: Call): EventListener {
                return com.bytedance.sdk.shortplay.a.b.c()
            }
        }
        b = OkHttpClient(builder)
    }

    /**
     * Each type's string e is passed, together with the request body, into the b.b_2 tag attached
     * to every request.
     */
    enum class d_2(@JvmField val e: String) {
        LIST("list"),
        SEARCH("search"),
        DETAIL("detail"),
        CATEGORY("category");
    }

    /**
     * 发起请求，自动加密参数和解密响应
     */
    fun a(path: String, requestBody: JSONObject, callback: a_2?, type: d_2) {
        a(path, requestBody, callback, true, type)
    }


    /**
     * retry is true only on the first attempt. It decides both whether the MVCryptUtils path is
     * tried and whether codes 10014 and 10015 may trigger a re-send, so a re-sent request never
     * re-sends again.
     */
    private fun a(path: String, requestBody: JSONObject, callback: a_2?, retry: Boolean, requestType: d_2) {
        val appId = l_2.b().appId
        val url = a(path)
        val uri = Uri.parse(url).buildUpon()
            .appendQueryParameter("app_id", appId)
            .build()
        val requestBuilder = Request.Builder().g(uri.toString())
        // With retry false, the MVCryptUtils path is skipped, so i18n is null and the salt path
        // runs.
        val i18n : JSONObject? = if (retry) {
            a(requestBody)
        } else null
        val salt : String
        val sign : String?
        if (i18n != null) {
            requestBuilder.c("x-pgli18n", "4")
            salt = ""
            sign = null
        } else {
            // Each request takes its own salt, sends it in the Salt header, and captures the same
            // value for decoding the reply.
            salt = h.a()
            sign = a(requestBody, salt)
            requestBuilder.c("Salt", salt)

            g.b("$sign, $salt/$appId")
        }
        // The body is the i18n JSON first, then the salt-wrapped message, then the plain request
        // JSON when a(requestBody, salt) returned null.
        val json = (if (i18n != null) i18n.toString() else null) ?: sign ?: requestBody.toString()

        requestBuilder.c("sdk-version", PSSDK.getVersion())
        requestBuilder.c("os", "android")
        val body = RequestBody.Companion.a(json, k.a)

        requestBuilder.e(body)

        // The when covers every d_2 value, so every request gets a b.b_2 tag keyed by its class.
        // An empty map is replaced with a new LinkedHashMap before the put.
        when (requestType) {
            d_2.LIST, d_2.SEARCH, d_2.DETAIL, d_2.CATEGORY -> {
                val tag = com.bytedance.sdk.shortplay.a.b.b_2(requestType.e, requestBody)
                if (requestBuilder.e.isEmpty()) {
                    requestBuilder.e = LinkedHashMap()
                }
                requestBuilder.e[com.bytedance.sdk.shortplay.a.b.b_2::class.java] =
                    com.bytedance.sdk.shortplay.a.b.b_2::class.java.cast(tag)
            }
        }
        val accessToken = o.b()
        if (!TextUtils.isEmpty(accessToken)) {
            requestBuilder.c("accesstoken", accessToken)
        }


        val request = requestBuilder.b()
        (b.b(request)).r0(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                callback?.a(e)
            }

            override fun onResponse(call: Call, response: Response) {
                // Without a callback, the reply is dropped unread.
                if (callback == null) return
                val code = response.d
                // Any status other than 200, even another 2xx, is reported as an IOException.
                if (code != 200) {
                    callback.a(IOException("response httpCode is $code"))
                    return
                }

                try {
                    val responseBody = response.g?.l()
                    // Decoding uses the salt and appId captured from this request.
                    val result = a(responseBody, salt, appId)
                    if (result != null) {
                        val json = JSONObject(result)
                        if (retry) {
                            val codeValue =json.optInt("code")
                            val message = json.optString("message")
                            // On 10014 or 10015 from a first attempt, d_2.a receives the response
                            // and code, then the companion re-sends with retry false. The callback
                            // hears only the second attempt's outcome.
                            if (codeValue == 10014|| codeValue == 10015) {
                                com.bytedance.sdk.shortplay.a.d_2.a(response, codeValue, message)
                                a(this@k, path, requestBody, callback, requestType)
                                return
                            }
                        }
                        // The raw body is passed on to b.a_2.a() only when the callback returns
                        // true.
                        if (callback.a(response, json)) {
                            com.bytedance.sdk.shortplay.a.b.a_2.a().a(response, responseBody)
                        }
                    } else {
                        callback.a(IOException("response body is null"))
                    }
                } catch (throwable: Throwable) {
                    val reporter = com.bytedance.sdk.shortplay.a.b_2.b
                    if (reporter != null) {
                        reporter.a("response parse fail", "NetClient", throwable)
                    } else {
                        com.bytedance.sdk.shortplay.a.b_2.c =
                            com.bytedance.sdk.shortplay.a.b_2.a_2("response parse fail", "NetClient", throwable)
                    }
                    callback.a(IOException(throwable))
                }
            }
        })

    }


    /**
     * a(response, data) receives the decoded reply, and its Boolean result matters only in k,
     * where true passes the raw body on. a(e) receives transport, status and parse failures.
     */
    interface b_2<T> {
        fun a(response: Response, data: T): Boolean
        fun a(e: IOException)
    }

    /**
     * a_2 receives JSONObject replies from this class, while c receives raw strings through k$3.
     */
    interface a_2 : b_2<JSONObject>
    interface c : b_2<String>

    companion object {
        @Volatile private var c: k? = null

        @JvmField
        val a: MediaType = MediaType.Companion.b("application/json;charset=utf-8")

        @JvmStatic
        fun a(): k {
            if (c == null) {
                synchronized(k::class.java) {
                    if (c == null) {
                        c = k()
                    }
                }
            }
            return c!!
        }

        @JvmStatic
        fun a(path: String): String {
            // The host comes from the stored app_request_host setting, falls back to the built-in
            // default, and is joined to the path by ParamFactory.joinUrl.
            val host = com.bytedance.sdk.shortplay.a.d.a_2.a("app_request_host", "https://api.bytedrama.com")
            return ParamFactory.joinUrl(host, path)
        }

        @JvmStatic
        fun a(client: k, path: String, requestBody: JSONObject, callback: a_2?, type: d_2) {
            client.a(path, requestBody, callback, false, type)
        }

        //解密响应
        @JvmStatic
        fun a(responseBody: String?, salt: String?, appid: String?): String? {
            // cypher selects the decoding. A value of 4 goes through MVCryptUtils, giving an empty
            // string if its result is null, and 0 returns message unchanged. Any other value, or a
            // missing field read as -1, tries the salt key. For example, cypher 2 with an empty
            // salt returns the whole responseBody unchanged.
            val response = JSONObject(responseBody)

            val result = response.getString("message")
            val cypher = response.optInt("cypher", -1)
            if (cypher == 4) {
                MVCryptUtils.a()
                return MVCryptUtils.a(result).second as String? ?: ""

            }else if (cypher == 0) {
                return result
            }else {
                g.b(responseBody + ", " + salt + "/" + appid)
                if (!TextUtils.isEmpty(salt)) {
                    val key = h.a(salt)
                    // message is Base64-decoded and passed with the salt-derived key to a_2.b. A
                    // null result falls through to returning the raw body.
                    val decoded = com.bytedance.sdk.shortplay.a.a_2.b(Base64.decode(result, 0), key)
                    if (decoded != null) {
                        return String(decoded)
                    }
                }
            }
            return responseBody
        }

        @JvmStatic
        fun a(params: JSONObject, salt: String?): String? {
            if (!TextUtils.isEmpty(salt)) {
                val key = h.a(salt)
                val encrypted = com.bytedance.sdk.shortplay.a.a_2.a(params.toString().toByteArray(), key)
                val base64 = Base64.encodeToString(encrypted, Base64.DEFAULT)
                try {
                    val out = JSONObject()
                    out.put("message", base64)
                    return out.toString()
                } catch (e: JSONException) {
                    return null
                }
            }
            return null
        }

        @JvmStatic
        fun a(body: JSONObject): JSONObject? {
            try {
                MVCryptUtils.a()
                val encryptResult: Pair<*, *> = MVCryptUtils.a(body)
                if (encryptResult.first as Int == 0) {
                    val second = encryptResult.second
                    if (second != null) {
                        return second as JSONObject
                    }
                }
            }catch (tr: Throwable) {
                e_2.a("",tr)
            }
            return null
        }
    }
}
