// Stand-in for the Datadog Android SDK (com.datadog.android), which no registry here serves: only what the app calls.
package com.datadog.android.trace

/** Trace propagation header formats. */
public enum class TracingHeaderType { DATADOG, B3, B3MULTI, TRACECONTEXT }

/** Which requests get trace context headers. */
public enum class TraceContextInjection { ALL, SAMPLED }
