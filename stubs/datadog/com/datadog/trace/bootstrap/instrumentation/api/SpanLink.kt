// Stand-in for the Datadog Android SDK tracer (com.datadog.trace), which no registry here serves: only what the app calls.
package com.datadog.trace.bootstrap.instrumentation.api

import com.datadog.trace.api.DDTraceId

/** A link from one span to another span's context. */
public class SpanLink(
    public val traceId: DDTraceId,
    public val spanId: Long,
    public val traceFlags: Boolean,
    public val traceState: String,
)
