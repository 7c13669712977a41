package com.galrotro.android.profiling

interface PerformanceTracker {

    /** The slots a running span can be looked up under. */
    enum class Tag {
        /** The measurement (trace) running on the calling thread. */
        CURRENT_MEASUREMENT,
    }

    /** A timed segment; [end] stops its timing. */
    interface Span {
        fun end()
    }

    /** Starts a timed segment named [name], nested under [parentSpan] when one is given. */
    fun traceSegment(name: String, parentSpan: Span?): Span

    /** The span running under [tag], or null when there is none. */
    fun getSpan(tag: Tag): Span?

    /**
     * Receiver passed to trace blocks.
     */
    interface Tracer {
        /** Attaches [value] under [key] to the running trace. */
        fun setAttribute(key: String, value: String)
    }
}
