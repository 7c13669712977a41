// Stand-in for Firebase Performance Monitoring (com.google.firebase.perf), which no registry here serves: only what the app calls.
package com.google.firebase.perf.application

/** Would track foreground and background state; this stand-in records nothing. */
public class AppStateMonitor private constructor() {
    public companion object {
        private val INSTANCE = AppStateMonitor()

        @JvmStatic
        public fun getInstance(): AppStateMonitor = INSTANCE
    }
}
