// Stand-in for Firebase Performance Monitoring (com.google.firebase.perf), which no registry here serves: only what the app calls.
package com.google.firebase.perf.transport

/** Would upload finished traces; this stand-in holds nothing and sends nothing. */
public class TransportManager private constructor() {
    public companion object {
        private val INSTANCE = TransportManager()

        @JvmStatic
        public fun getInstance(): TransportManager = INSTANCE
    }
}
