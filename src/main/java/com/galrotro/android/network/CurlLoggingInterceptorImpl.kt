/*
 * Logs each outgoing OkHttp request as a curl command line at debug level, then passes the same
 * request on down the chain. The command is built in a fixed order: the method, every header as
 * -H, the body as -d only when its content type declares UTF-8, --compressed when an
 * Accept-Encoding header equals gzip, and last the quoted URL. For example, a GET that has an
 * Accept-Encoding: gzip header and no body logs curl -X GET -H "Accept-Encoding: gzip"
 * --compressed "url".
 */
package com.galrotro.android.network

import android.util.Log
import java.nio.charset.Charset
import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okio.Buffer

/**
 * Parse a request object that logs the equivalent cURL command
 * This result can be copied and pasted into a terminal!
 */
class CurlLoggingInterceptorImpl : Interceptor {
    companion object {
        @JvmField
        val UTF8: Charset = Charsets.UTF_8
        private val TAG = CurlLoggingInterceptorImpl::class.java.simpleName
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request: Request = chain.request()
        val method: String = request.method
        // This holds a fixed header name, and calling equals on it compares case-insensitively
        // against each header.
        val acceptEncoding: String? = "Accept-Encoding"
        var compressed = false
        val headers: Headers = request.headers
        var curlCmd = StringBuilder()
        curlCmd.append("curl -X ").append(method)
        run {
            var i = 0
            val count: Int = headers.size
            while (i < count) {
                val name: String = headers.name(i)
                val value: String = headers.value(i)
                // If Accept-Encoding appears more than once, the last occurrence decides; a value
                // such as "gzip, deflate" does not count as gzip.
                if (acceptEncoding.equals(name, ignoreCase = true)) {
                    compressed = "gzip".equals(value, ignoreCase = true)
                }
                curlCmd.append(" -H \"").append(name).append(": ").append(value).append("\"")
                ++i
            }
        }

        // Set body object, only when it is UTF-8 text
        val requestBody: RequestBody? = request.body
        if (requestBody != null) {
            // A body with no content type, or none with a charset parameter, yields null here and
            // is left out of the command.
            val charset: Charset? = requestBody.contentType()?.charset()
            if (charset == UTF8) {
                val buffer = Buffer()
                // The body is written into a local buffer for logging only, while the request
                // passed on stays the same object.
                requestBody.writeTo(buffer)
                curlCmd.append(" -d '")
                // Newlines become a literal backslash-n so the command stays on one line.
                curlCmd.append(buffer.readString(UTF8).replace("\n", "\\n"))
                curlCmd.append("\'")
            }
        }
        if (compressed) {
            curlCmd.append(" --compressed")
        }
        curlCmd.append(" \"").append(request.url.toString()).append("\"")
        Log.d(TAG, "cURL ${request.url}: $curlCmd")
        // The log line is written before proceeding, so the response plays no part in it.
        return chain.proceed(request)
    }
}
