/*
 * Collects timing and size figures for one OkHttp call through EventListener callbacks and emits
 * them once as a "request_monitor" event. callStart records the URL and start time, but only for
 * requests that carry an "sdk-version" header. The DNS, connect and response-body phases each
 * store a start timestamp, and the matching end callback turns it into an elapsed duration. The
 * header callbacks record an encrypt type, the network wait time and a server-reported inner
 * duration. callEnd or callFailed then builds the JSON payload, and the reported flag keeps it to
 * one emission per listener instance.
 */
package com.bytedance.sdk.shortplay.cache

import android.os.SystemClock
import android.text.TextUtils
import com.bytedance.sdk.shortplay.core.EventTracker
import java.io.IOException
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Proxy
import java.util.regex.Pattern
import okhttp3.Call
import okhttp3.EventListener
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import org.json.JSONException
import org.json.JSONObject

class RequestTimingListener : EventListener() {
    /**
     * Set by callFailed. When present, the report uses error_code -1 with the message and leaves
     * out response_from.
     */
    private var exception: IOException? = null

    @JvmField
    var url: String? = null
    private var dnsUsedTime = 0L
    private var connectUsedTime = 0L
    private var requestBodySize = 0L
    private var responseBodySize = 0L
    private var responseBodyReadUsedTime = 0L
    private var waitResponseTime = 0L
    private var serverInnerTiming = 0L
    private var encryptType = 0
    /**
     * Starts true and is cleared only in responseHeadersEnd, so a call that ends without network
     * response headers reports response_from 1.
     */
    private var fromCache = true
    private var startTime = 0L
    private var dnsStart = 0L
    private var connectStart = 0L
    private var responseBodyStart = 0L
    /**
     * Set before the url check in report, so a report that is dropped for lack of a URL still
     * blocks any later attempt.
     */
    private var reported = false

    private fun report() {
        if (reported) {
            return
        }
        // Marked first, so if both callEnd and callFailed reach report, only the first one emits
        // an event.
        reported = true
        // url is set only for requests with an sdk-version header, so untracked calls end here and
        // send no event.
        if (TextUtils.isEmpty(url)) {
            return
        }
        val jsonObject = JSONObject()
        try {
            jsonObject.put("url", url)
            // Measured on elapsedRealtime, the same monotonic clock used in callStart, so
            // wall-clock changes do not distort the duration.
            jsonObject.put("duration", SystemClock.elapsedRealtime() - startTime)
            jsonObject.put("dns_used_time", dnsUsedTime)
            jsonObject.put("connect_used_time", connectUsedTime)
            jsonObject.put("request_body_size", requestBodySize)
            jsonObject.put("response_body_size", responseBodySize)
            jsonObject.put("wait_response_time", waitResponseTime)
            jsonObject.put("server_inner_timing", serverInnerTiming)
            jsonObject.put("response_body_read_used_time", responseBodyReadUsedTime)
            jsonObject.put("encrypt_type", encryptType)
            if (exception != null) {
                jsonObject.put("error_msg", exception?.message)
                jsonObject.put("error_code", -1)
            } else {
                jsonObject.put("error_code", 0)
                jsonObject.put("response_from", if (fromCache) 1 else 0)
            }
        } catch (e: JSONException) {
        }
        EventTracker.track("request_monitor", jsonObject)
    }

    override fun callEnd(call: Call) {
        super.callEnd(call)
        report()
    }

    override fun callFailed(call: Call, ioe: IOException) {
        super.callFailed(call, ioe)
        exception = ioe
        report()
    }

    override fun callStart(call: Call) {
        super.callStart(call)
        val request = call.request()
        // Without the header, url stays null and startTime stays 0, which makes report skip this
        // call.
        if (TextUtils.isEmpty(request.header("sdk-version"))) {
            return
        }
        url = request.url.toString()
        startTime = SystemClock.elapsedRealtime()
    }

    override fun connectEnd(call: Call, inetSocketAddress: InetSocketAddress, proxy: Proxy, protocol: Protocol?) {
        super.connectEnd(call, inetSocketAddress, proxy, protocol)
        connectUsedTime = SystemClock.elapsedRealtime() - connectStart
    }

    override fun connectStart(
        call: Call,
        inetSocketAddress: InetSocketAddress,
        proxy: Proxy
    ) {
        super.connectStart(call, inetSocketAddress, proxy)
        connectStart = SystemClock.elapsedRealtime()
    }

    override fun dnsEnd(call: Call, domainName: String, inetAddressList: List<InetAddress>) {
        super.dnsEnd(call, domainName, inetAddressList)
        dnsUsedTime = SystemClock.elapsedRealtime() - dnsStart
    }

    override fun dnsStart(call: Call, domainName: String) {
        super.dnsStart(call, domainName)
        dnsStart = SystemClock.elapsedRealtime()
    }

    override fun requestBodyEnd(call: Call, byteCount: Long) {
        super.requestBodyEnd(call, byteCount)
        requestBodySize = byteCount
    }

    override fun requestHeadersEnd(call: Call, request: Request) {
        super.requestHeadersEnd(call, request)
        try {
            // Integer.parseInt throws NumberFormatException both for a missing header (null) and
            // for non-numeric text, so either case records encryptType 1.
            encryptType = Integer.parseInt(request.header("x-pgli18n"))
        } catch (e: NumberFormatException) {
            encryptType = 1
        }
    }

    override fun responseBodyEnd(call: Call, byteCount: Long) {
        super.responseBodyEnd(call, byteCount)
        responseBodySize = byteCount
        responseBodyReadUsedTime = SystemClock.elapsedRealtime() - responseBodyStart
    }

    override fun responseBodyStart(call: Call) {
        super.responseBodyStart(call)
        responseBodyStart = SystemClock.elapsedRealtime()
    }

    override fun responseHeadersEnd(call: Call, response: Response) {
        super.responseHeadersEnd(call, response)
        fromCache = false
        // Both timestamps are Response milliseconds, so this is the gap between sending the
        // request and receiving its response headers.
        waitResponseTime = response.receivedResponseAtMillis - response.sentRequestAtMillis
        try {
            // Only the first "inner" Server-Timing entry is considered
            for (timing in response.headers("Server-Timing")) {
                if (timing.startsWith("inner")) {
                    val m = INNER_TIMING_PATTERN.matcher(timing)
                    if (m.matches() && m.groupCount() > 0) {
                        // Example: the entry "inner; dur=42" matches and records 42. The entry
                        // "inner;dur=42" has no space after the semicolon, so it fails to match
                        // and leaves 0, but it still ends the loop.
                        serverInnerTiming = m.group(1)?.toLong() ?: 0
                    }
                    break
                }
            }
        } catch (e: Exception) {
        }
    }

    companion object {
        private val INNER_TIMING_PATTERN = Pattern.compile("inner; dur=(\\d+).*")
    }
}
