/*
 * Sends JSON requests through one shared OkHttp client and hands the decoded JSON replies to a
 * callback. Each request targets a host from stored settings plus a path, with app_id as a query
 * parameter and sdk-version, os and an optional accesstoken header. A first attempt passes the
 * body through MVCryptUtils and marks it with an x-pgli18n header. Otherwise a salt is sent in a
 * Salt header and, with no salt cipher in this build, the body goes as plain JSON. The companion
 * decodes each reply by its cypher field, and
 * reply codes 10014 or 10015 cause one re-send.
 */
package com.bytedance.sdk.shortplay.core

import android.net.Uri
import android.text.TextUtils
import android.util.Pair

import com.bytedance.sdk.component.pglcrypt.MVCryptUtils
import com.bytedance.sdk.shortplay.api.PSSDK
import com.bytedance.sdk.shortplay.cache.RequestTimingListener
import com.bytedance.sdk.shortplay.cache.ResponseCacheInterceptor
import com.bytedance.sdk.shortplay.cache.SignedQuery
import com.bytedance.sdk.shortplay.strategy.RemoteSettings

import java.io.IOException
import java.util.concurrent.TimeUnit

import okhttp3.Call
import okhttp3.EventListener
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

import org.json.JSONObject

/**
 * The constructor is private, so the only instance comes from companion getInstance() and every
 * request shares the client okHttpClient.
 */
class HttpClient private constructor() {
    @JvmField
    val okHttpClient: OkHttpClient

    init {
        val builder = OkHttpClient.Builder()
        val unit = TimeUnit.SECONDS
        // All four duration settings are given 10 seconds.
        builder.callTimeout(10L, unit)
        builder.connectTimeout(10L, unit)
        builder.readTimeout(10L, unit)
        builder.writeTimeout(10L, unit)
        builder.addInterceptor(ResponseCacheInterceptor.getInstance())
        // A new RequestTimingListener is created for every call rather than shared.
        builder.eventListenerFactory(object : EventListener.Factory {
            override fun create(call: Call): EventListener {
                return RequestTimingListener()
            }
        })
        okHttpClient = builder.build()
    }

    /**
     * Each type's string prefix is passed, together with the request body, into the SignedQuery
     * tag attached to every request of a type.
     */
    enum class RequestType(@JvmField val prefix: String) {
        LIST("list"),
        SEARCH("search"),
        DETAIL("detail"),
        CATEGORY("category");
    }

    /**
     * 发起请求，自动加密参数和解密响应
     */
    fun post(path: String, requestBody: JSONObject, callback: Callback?, type: RequestType?) {
        post(path, requestBody, callback, true, type)
    }


    /**
     * retry is true only on the first attempt. It decides both whether the MVCryptUtils path is
     * tried and whether codes 10014 and 10015 may trigger a re-send, so a re-sent request never
     * re-sends again.
     */
    private fun post(path: String, requestBody: JSONObject, callback: Callback?, retry: Boolean, requestType: RequestType?) {
        val appId = SdkConfig.getConfig().appId
        val url = buildUrl(path)
        val uri = Uri.parse(url).buildUpon()
            .appendQueryParameter("app_id", appId)
            .build()
        val requestBuilder = Request.Builder().url(uri.toString())
        // With retry false, the MVCryptUtils path is skipped, so i18n is null and the salt path
        // runs.
        val i18n : JSONObject? = if (retry) {
            encrypt(requestBody)
        } else null
        val salt : String
        val sign : String?
        if (i18n != null) {
            requestBuilder.header("x-pgli18n", "4")
            salt = ""
            sign = null
        } else {
            // Each request takes its own salt, sends it in the Salt header, and captures the same
            // value for decoding the reply.
            salt = Signer.randomToken()
            sign = encryptWithSalt(requestBody, salt)
            requestBuilder.header("Salt", salt)

            DebugLog.log("$sign, $salt/$appId")
        }
        // The body is the i18n JSON first, then the salt-wrapped message, then the plain request
        // JSON when encryptWithSalt(requestBody, salt) returned null.
        val json = (if (i18n != null) i18n.toString() else null) ?: sign ?: requestBody.toString()

        requestBuilder.header("sdk-version", PSSDK.getVersion())
        requestBuilder.header("os", "android")
        val body = json.toRequestBody(JSON)

        requestBuilder.post(body)

        // Every request of a type (a null type adds none) gets a SignedQuery tag keyed by its class.
        if (requestType != null) {
            requestBuilder.tag(SignedQuery::class.java, SignedQuery(requestType.prefix, requestBody))
        }
        val accessToken = AccessTokenManager.getAccessToken()
        if (!TextUtils.isEmpty(accessToken)) {
            requestBuilder.header("accesstoken", accessToken)
        }


        val request = requestBuilder.build()
        okHttpClient.newCall(request).enqueue(object : okhttp3.Callback {
            override fun onFailure(call: Call, e: IOException) {
                callback?.onFailure(e)
            }

            override fun onResponse(call: Call, response: Response) {
                // Without a callback, the reply is dropped unread.
                if (callback == null) {
                    response.close()
                    return
                }
                val code = response.code
                // Any status other than 200, even another 2xx, is reported as an IOException.
                if (code != 200) {
                    response.close()
                    callback.onFailure(IOException("response httpCode is $code"))
                    return
                }

                try {
                    val responseBody = response.body?.string()
                    // Decoding uses the salt and appId captured from this request.
                    val result = decrypt(responseBody, salt, appId)
                    if (result != null) {
                        val json = JSONObject(result)
                        if (retry) {
                            val codeValue =json.optInt("code")
                            val message = json.optString("message")
                            // On 10014 or 10015 from a first attempt, EventTracker receives the
                            // response and code, then the companion re-sends with retry false. The
                            // callback hears only the second attempt's outcome.
                            if (codeValue == 10014|| codeValue == 10015) {
                                EventTracker.reportError(response, codeValue, message)
                                resend(this@HttpClient, path, requestBody, callback, requestType)
                                return
                            }
                        }
                        // The raw body is passed on to the response cache only when the callback
                        // returns true.
                        if (callback.onResponse(response, json)) {
                            ResponseCacheInterceptor.getInstance().saveResponse(response, responseBody)
                        }
                    } else {
                        callback.onFailure(IOException("response body is null"))
                    }
                } catch (throwable: Throwable) {
                    DebugLog.error("response parse fail", throwable)
                    callback.onFailure(IOException(throwable))
                }
            }
        })

    }


    /**
     * onResponse(response, data) receives the decoded reply, and its Boolean result matters only
     * in HttpClient, where true passes the raw body on. onFailure(e) receives transport, status
     * and parse failures.
     */
    interface Callback {
        fun onResponse(response: Response, data: Any): Boolean
        fun onFailure(e: IOException)
    }

    /**
     * Callback receives JSONObject replies from this class, while RawCallback receives raw strings
     * through RawCallbackAdapter.
     */
    interface RawCallback : Callback

    companion object {
        @Volatile private var c: HttpClient? = null

        @JvmField
        val JSON: MediaType = "application/json;charset=utf-8".toMediaType()

        @JvmField
        val MEDIA_TYPE: MediaType = JSON

        @JvmStatic
        fun getInstance(): HttpClient {
            if (c == null) {
                synchronized(HttpClient::class.java) {
                    if (c == null) {
                        c = HttpClient()
                    }
                }
            }
            return c!!
        }

        @JvmStatic
        fun init() {
            getInstance()
        }

        @JvmStatic
        fun buildUrl(path: String): String {
            // The host comes from the stored app_request_host setting, falls back to the
            // app_request_host system property (runs and tests point it at the local server),
            // then to the built-in default, and is joined to the path.
            val host = RemoteSettings.getConfig("app_request_host",
                System.getProperty("app_request_host", "https://api.bytedrama.com"))
            return host.trimEnd('/') + "/" + path.trimStart('/')
        }

        @JvmStatic
        fun resend(client: HttpClient, path: String, requestBody: JSONObject, callback: Callback?, type: RequestType?) {
            client.post(path, requestBody, callback, false, type)
        }

        //解密响应
        @JvmStatic
        fun decrypt(responseBody: String?, salt: String?, appid: String?): String? {
            // cypher selects the decoding. A value of 4 goes through MVCryptUtils, giving an empty
            // string if its result is null, and 0 returns message unchanged. Any other value, or a
            // missing field read as -1, would need the salt cipher, which this build does not
            // have, so it returns the whole responseBody unchanged.
            val response = JSONObject(responseBody)

            val result = response.getString("message")
            val cypher = response.optInt("cypher", -1)
            if (cypher == 4) {
                MVCryptUtils.getInstance()
                return MVCryptUtils.decryptString(result).second as String? ?: ""

            }else if (cypher == 0) {
                return result
            }else {
                DebugLog.log(responseBody + ", " + salt + "/" + appid)
            }
            return responseBody
        }

        // The salt cipher (a key from the salt, then a symmetric cipher) is not part of this
        // build, so there is no salt-wrapped body: null makes the caller send the plain JSON.
        @JvmStatic
        fun encryptWithSalt(params: JSONObject, salt: String?): String? {
            return null
        }

        @JvmStatic
        fun encrypt(body: JSONObject): JSONObject? {
            try {
                MVCryptUtils.getInstance()
                val encryptResult: Pair<*, *> = MVCryptUtils.encryptJson(body)
                if (encryptResult.first as Int == 0) {
                    val second = encryptResult.second
                    if (second != null) {
                        return second as JSONObject
                    }
                }
            }catch (tr: Throwable) {
                DebugLog.error("",tr)
            }
            return null
        }
    }
}
