package com.galrotro.android.profiling

interface PerformanceTracker {

    /**
     * Receiver passed to trace blocks; it declares no members, so blocks gain nothing extra.
     */
    interface Tracer
}
