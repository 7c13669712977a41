/*
 * OkHttp interceptor that times each request with a Firebase HttpMetric. It creates the metric and
 * records the request size before proceeding. After the response it records the code, content type
 * and size, then stops the metric. Requests whose method is not one of the nine known names pass
 * through untimed.
 */
package com.galrotro.android.profiling

import dev.zacsweers.metro.Inject
import okhttp3.Interceptor
import okhttp3.Response

@Inject
class HttpProfilerInterceptor(val profiler: HttpProfiler) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // toHttpMethod returns null for any other method, so the metric is null and every later
        // metric step is skipped.
        val metricAndMethod = request.method.toHttpMethod()?.let { method ->
            val url = request.url.toString()
            // The profiler must be a FirebaseHttpProfiler; any other HttpProfiler makes this cast
            // throw.
            val firebaseProfiler = profiler as FirebaseHttpProfiler
            val httpMethod = when (method) {
                HttpProfiler.Method.GET -> "GET"
                HttpProfiler.Method.PUT -> "PUT"
                HttpProfiler.Method.POST -> "POST"
                HttpProfiler.Method.DELETE -> "DELETE"
                HttpProfiler.Method.HEAD -> "HEAD"
                HttpProfiler.Method.PATCH -> "PATCH"
                HttpProfiler.Method.OPTIONS -> "OPTIONS"
                HttpProfiler.Method.TRACE -> "TRACE"
                HttpProfiler.Method.CONNECT -> "CONNECT"
            }
            // OkHttp reports -1 for an unknown body length, and that value is passed on as the
            // payload size.
            FirebaseHttpProfiler.Metric(
                firebaseProfiler.firebasePerformance.newHttpMetric(url, httpMethod)
            ).also { metric ->
                request.body?.contentLength()?.let { contentLength ->
                    metric.metric.setRequestPayloadSize(
                        contentLength
                    )
                }
            }
        }
        // If proceed throws, the metric is stopped and the exception propagates.
        val response = try {
            chain.proceed(request)
        } catch (e: Throwable) {
            metricAndMethod?.metric?.stop()
            throw e
        }
        metricAndMethod?.let { metric ->
            val httpMetric = metric.metric
            httpMetric.setHttpResponseCode(response.code)
            // A response may lack a body; then only the code is recorded before the metric stops.
            val body = response.body
            body?.contentType()?.toString()?.let { responseContentType ->
                httpMetric.setResponseContentType(responseContentType)
            }
            body?.contentLength()?.let { responsePayloadBytes ->
                httpMetric.setResponsePayloadSize(responsePayloadBytes)
            }
            httpMetric.stop()
        }
        return response
    }

    /**
     * Matching is exact and case-sensitive, so "get" maps to null.
     */
    private fun String.toHttpMethod(): HttpProfiler.Method? {
        return when (this) {
            "GET" -> HttpProfiler.Method.GET
            "POST" -> HttpProfiler.Method.POST
            "PUT" -> HttpProfiler.Method.PUT
            "DELETE" -> HttpProfiler.Method.DELETE
            "HEAD" -> HttpProfiler.Method.HEAD
            "PATCH" -> HttpProfiler.Method.PATCH
            "OPTIONS" -> HttpProfiler.Method.OPTIONS
            "CONNECT" -> HttpProfiler.Method.CONNECT
            "TRACE" -> HttpProfiler.Method.TRACE
            else -> null
        }
    }
}
