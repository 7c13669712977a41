/*
 * Defines request profiling: start() takes a URL and HTTP method and returns a Metric, whose
 * setters record payload sizes, response code and content type until stop().
 */
package com.galrotro.android.profiling

interface HttpProfiler {
    fun start(urlString: String, method: Method): Metric

    enum class Method {
        GET,
        PUT,
        POST,
        DELETE,
        HEAD,
        PATCH,
        OPTIONS,
        TRACE,
        CONNECT
    }

    /**
     * One request's measurement; stop() ends it.
     */
    interface Metric {
        fun setRequestPayloadSize(size: Long)
        fun setResponsePayloadSize(size: Long)
        fun setResponseCode(code: Int)
        fun setResponseContentType(contentType: String)
        fun stop()
    }
}
