// Stand-in for Firebase Performance Monitoring (com.google.firebase.perf), which no registry here serves: only what the app calls.
package com.google.firebase.perf

import com.google.firebase.perf.metrics.HttpMetric

/** Local-only performance monitoring: metrics are measured in memory and never sent. */
public class FirebasePerformance private constructor() {

    public fun newHttpMetric(url: String, httpMethod: String): HttpMetric = HttpMetric(url, httpMethod)

    public companion object {
        @Volatile
        private var instance: FirebasePerformance? = null

        /** One process-wide instance. */
        @JvmStatic
        public fun getInstance(): FirebasePerformance =
            instance ?: synchronized(this) { instance ?: FirebasePerformance().also { instance = it } }
    }
}
