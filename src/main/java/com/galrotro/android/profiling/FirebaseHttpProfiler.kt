/*
 * Times HTTP requests with Firebase Performance. start creates an HttpMetric for a URL and method
 * and wraps it in Metric, whose calls each forward to that metric.
 */
package com.galrotro.android.profiling

import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.metrics.HttpMetric
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesBinding
import dev.zacsweers.metro.Inject

@ContributesBinding(AppScope::class)
@Inject
class FirebaseHttpProfiler(val firebasePerformance: FirebasePerformance) : HttpProfiler {

    /**
     * Holds the HttpMetric so callers such as the interceptor can reach it directly.
     */
    class Metric(val metric: HttpMetric) : HttpProfiler.Metric {
        override fun setRequestPayloadSize(size: Long) = metric.setRequestPayloadSize(size)
        override fun setResponsePayloadSize(size: Long) = metric.setResponsePayloadSize(size)
        /**
         * Maps onto HttpMetric.setHttpResponseCode, the only setter whose Firebase name differs.
         */
        override fun setResponseCode(code: Int) = metric.setHttpResponseCode(code)
        override fun setResponseContentType(contentType: String) = metric.setResponseContentType(contentType)
        override fun stop() = metric.stop()
    }

    /**
     * The method goes to Firebase by its name, e.g. "GET".
     */
    override fun start(urlString: String, method: HttpProfiler.Method): Metric =
        Metric(firebasePerformance.newHttpMetric(urlString, method.name))
}
