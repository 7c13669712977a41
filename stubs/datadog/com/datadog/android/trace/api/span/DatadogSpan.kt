// Stand-in for the Datadog Android SDK (com.datadog.android), which no registry here serves: only what the app calls.
package com.datadog.android.trace.api.span

/** The identity and tags of a span. */
public interface DatadogSpanContext {
    public val tags: Map<String, Any?>
}

/** A traced operation. */
public interface DatadogSpan {
    public fun context(): DatadogSpanContext

    public fun setTag(key: String, value: String?)

    /** Sets a boolean tag; with no arguments, marks the span to be kept ("manual.keep"). */
    public fun setTag(key: String = MANUAL_KEEP, value: Boolean = true)

    public fun setResourceName(resourceName: String)

    public fun finish()

    /** Ends the span without keeping it. */
    public fun drop()

    public companion object {
        public const val MANUAL_KEEP: String = "manual.keep"
    }
}
