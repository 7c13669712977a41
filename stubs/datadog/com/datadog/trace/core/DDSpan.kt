// Stand-in for the Datadog Android SDK tracer (com.datadog.trace), which no registry here serves: only what the app calls.
package com.datadog.trace.core

import com.datadog.trace.api.DDTraceId
import com.datadog.trace.bootstrap.instrumentation.api.SpanLink

/** The identity, names and tags of a recorded span. */
public class DDSpanContext(
    public val traceId: DDTraceId,
    public val spanId: Long,
    public val parentId: Long,
    public val serviceName: String,
    public val operationName: CharSequence,
    public val resourceName: CharSequence,
    public val samplingPriority: Int,
    public val errorFlag: Boolean,
    public val tags: Map<String, Any?>,
    public val baggageItems: Map<String, String>,
)

/** A recorded span. */
public class DDSpan(
    public val context: DDSpanContext,
    public val startTimeNano: Long,
    public val durationNano: Long,
    public val links: List<SpanLink> = emptyList(),
)
