// Stand-in for Firebase Performance Monitoring (com.google.firebase.perf), which no registry here serves: only what the app calls.
package com.google.firebase.perf.metrics

/** One network request's measurements, kept in memory. Starts timing when created. */
public class HttpMetric internal constructor(
    private val url: String,
    private val httpMethod: String,
) {
    private val startNanos: Long = System.nanoTime()

    private var requestPayloadSize: Long? = null
    private var responsePayloadSize: Long? = null
    private var httpResponseCode: Int? = null
    private var responseContentType: String? = null

    /** Elapsed time in microseconds, set by the first [stop]. */
    private var durationMicros: Long? = null

    public fun setRequestPayloadSize(bytes: Long) {
        requestPayloadSize = bytes
    }

    public fun setResponsePayloadSize(bytes: Long) {
        responsePayloadSize = bytes
    }

    public fun setHttpResponseCode(responseCode: Int) {
        httpResponseCode = responseCode
    }

    public fun setResponseContentType(contentType: String?) {
        responseContentType = contentType
    }

    /** Stops timing; later calls keep the first duration. */
    public fun stop() {
        if (durationMicros == null) {
            durationMicros = (System.nanoTime() - startNanos) / 1000L
        }
    }
}
