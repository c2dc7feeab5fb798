/*
 * Adapts an OkHttp Callback to a k.c listener that receives the reply body as an undecoded string.
 * Failures, non-200 statuses and a missing body each reach the listener as an IOException, and
 * with no listener set, replies are ignored.
 */
package com.bytedance.sdk.shortplay.a

import java.io.IOException

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

internal class `k$3`(private val client: k, private val callback: k.c?) : Callback {
    override fun onFailure(call: Call, e: IOException) {
        callback?.a(e)
    }

    override fun onResponse(call: Call, response: Response) {
        val callback = this.callback ?: return
        val code = response.d
        if (code != 200) {
            callback.a(IOException("response code is $code"))
            return
        }
        val body = response.g
        if (body != null) {
            val responseBody = body.l()
            callback.a(response, responseBody)
            return
        }
        callback.a(IOException("response body is null"))
    }
}
