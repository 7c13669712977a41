// Stand-in for Firebase Performance Monitoring (com.google.firebase.perf), which no registry here serves: only what the app calls.
package com.google.firebase.perf.session.gauges

/** Would sample CPU and memory gauges; this stand-in collects nothing. */
public class GaugeManager private constructor() {
    public companion object {
        private val INSTANCE = GaugeManager()

        @JvmStatic
        public fun getInstance(): GaugeManager = INSTANCE
    }
}
