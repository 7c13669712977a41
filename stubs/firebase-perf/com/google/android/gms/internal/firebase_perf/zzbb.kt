// Stand-in for Firebase Performance Monitoring (com.google.firebase.perf), which no registry here serves: only what the app calls.
package com.google.android.gms.internal.firebase_perf

/** Counter metrics of one trace, kept in memory under their names. */
public class zzbb {
    private val metrics = LinkedHashMap<String?, Long>()

    /** Sets the metric [name] to [value]. */
    public fun zza(name: String?, value: Long) {
        synchronized(metrics) { metrics[name] = value }
    }
}
