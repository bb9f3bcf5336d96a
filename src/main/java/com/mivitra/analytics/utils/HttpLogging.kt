/*
 * Intercepts each OkHttp call that passes through it and builds a JSONObject with the URL, request
 * body, status code and message, elapsed time, two optional request headers and the response body.
 * It then passes that object to Logger.d under the event "accept" or "RestApi". Bodies are read
 * from clones of buffered copies, so the request and response still reach the caller intact.
 * isPlaintext decides whether a body is shown or replaced by a size note, and toJSON turns text
 * into nested JSON where it parses. sendLog drops calls to socket.io and one location URL.
 */
package com.mivitra.analytics.utils

import android.util.Log
import java.io.EOFException
import java.io.IOException
import java.nio.charset.Charset
import java.nio.charset.UnsupportedCharsetException
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.internal.http.HttpHeaders
import okio.Buffer
import org.json.JSONArray
import org.json.JSONObject

/**
 * Custom log of HTTP requests and responses.
 */
class HttpLogging : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val UTF8 = Charset.forName("UTF-8")
        val request = chain.request()
        val info = JSONObject()
        val urlApi = request.url().toString()
        info.put("api", urlApi)
        // Only URLs containing "/booking/accept" get the "accept" event; for example,
        // ".../api/user" is logged as "RestApi".
        val event = if (urlApi.contains("/booking/accept")) "accept" else "RestApi"

        val requestBody = request.body()
        if (requestBody != null) {
            val buffer = Buffer()
            requestBody.writeTo(buffer)

            var charset: Charset? = UTF8
            val contentType = requestBody.contentType()
            if (contentType != null) {
                charset = contentType.charset(UTF8)
            }

            if (isPlaintext(buffer)) {
                try {
                    // Reads a clone so the buffer is not drained; any decode or parse failure is
                    // swallowed, and the "body" key is simply left out.
                    val json = buffer.clone().readString(charset!!)
                    info.put("body", toJSON(json))
                } catch (e: Throwable) {
                }
            }
        }
        val startNs = System.nanoTime()
        val response: Response
        try {
            response = chain.proceed(request)
        } catch (e: Throwable) {
            info.put("stacktrace", Log.getStackTraceString(e))
            sendLog(urlApi, event, info)
            throw e
        }
        // Timing covers only chain.proceed; for example, 250,000,000 ns becomes "250 ms".
        val tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs)
        info.put("returnCode", response.code().toString())
        info.put("msg", " " + response.message())
        info.put("rpTime", "$tookMs ms")

        // Add debug headers if provided
        val xRequestId = request.header("x-request-id")
        if (!xRequestId.isNullOrEmpty()) {
            info.put("x-request-id", xRequestId)
        }
        val xTraceRequestId = request.header("x-trace-request-id")
        if (!xTraceRequestId.isNullOrEmpty()) {
            info.put("x-trace-request-id", xTraceRequestId)
        }
        if (HttpHeaders.hasBody(response)) {
            val responseBody = response.body()!!
            val contentLength = responseBody.contentLength()
            val source = responseBody.source()
            // Loads the whole body into the source's buffer; reading only a clone of it leaves the
            // bytes unread for whoever consumes the response.
            source.request(Long.MAX_VALUE) // Buffer the entire body.
            val buffer = source.buffer()
            var charset: Charset? = UTF8
            val contentType = responseBody.contentType()
            if (contentType != null) {
                try {
                    charset = contentType.charset(UTF8)
                } catch (e: UnsupportedCharsetException) {
                    info.put("stacktrace", "Couldn't decode the response body; charset is likely malformed.")
                    sendLog(urlApi, event, info)
                    return response
                }
            }
            if (!isPlaintext(buffer)) {
                info.put("response", "<-- END HTTP (binary " + buffer.size + "-byte body omitted)")
                sendLog(urlApi, event, info)
                return response
            }
            try {
                // A length of 0 skips reading, while -1 (unknown length) is still read; heatmap
                // responses are never stored.
                if (contentLength != 0L && !urlApi.contains("/api/v3/heatmap")) {
                    val json: String = buffer.clone().readString(charset!!)
                    info.put("response", toJSON(json))
                }
            } catch (e: Throwable) {
            }
        }
        sendLog(urlApi, event, info)
        return response
    }

    private fun sendLog(url: String, event: String, info: JSONObject){
        if (!url.contains("/socket.io/") && !url.contains("/api/location/f1")){
            Logger.d("HttpLogging", event, info)
        }
    }

    private fun isPlaintext(buffer: Buffer): Boolean {
        try {
            val prefix = Buffer()
            // Examines at most the first 64 bytes and 16 code points; a 10-byte body copies all
            // 10.
            val byteCount = if (buffer.size < 64) buffer.size else 64L
            buffer.copyTo(prefix, 0, byteCount)
            for (i in 0..15) {
                if (prefix.exhausted()) {
                    break
                }
                val codePoint = prefix.readUtf8CodePoint()
                // Tabs and newlines pass, while any other control character marks the body as
                // binary.
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                    return false
                }
            }
            return true
        } catch (e: EOFException) {
            return false // Truncated UTF-8 sequence.
        }

    }

    private fun toJSON(string: String): Any {
        return try {
            // Tries an object, then an array, so parsed bodies nest as JSON rather than as escaped
            // strings; anything else stays a plain string.
            JSONObject(string)
        } catch (ignore: Throwable) {
            try {
                JSONArray(string)
            } catch (ignore1: Throwable) {
                string
            }
        }
    }
}
