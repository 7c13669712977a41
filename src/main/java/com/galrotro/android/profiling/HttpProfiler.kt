package com.galrotro.android.profiling

interface HttpProfiler {
    /**
     * Opens a metric for one request; the nine HTTP methods are listed below.
     */
    fun start(urlString: String, method: Method): FirebaseHttpProfiler.Metric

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

    interface Metric
}
