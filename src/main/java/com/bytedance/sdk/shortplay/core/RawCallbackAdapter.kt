/*
 * Adapts an OkHttp Callback to a HttpClient.RawCallback listener that receives the reply body as an undecoded string.
 * Failures, non-200 statuses and a missing body each reach the listener as an IOException, and
 * with no listener set, replies are ignored.
 */
package com.bytedance.sdk.shortplay.core

import java.io.IOException

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

class RawCallbackAdapter(private val client: HttpClient, private val callback: HttpClient.RawCallback?) : Callback {
    override fun onFailure(call: Call, e: IOException) {
        callback?.onFailure(e)
    }

    override fun onResponse(call: Call, response: Response) {
        val callback = this.callback ?: return response.close()
        val code = response.code
        if (code != 200) {
            response.close()
            callback.onFailure(IOException("response code is $code"))
            return
        }
        val body = response.body
        if (body != null) {
            val responseBody = body.string()
            callback.onResponse(response, responseBody)
            return
        }
        callback.onFailure(IOException("response body is null"))
    }
}
