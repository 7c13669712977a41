// Stand-in for the Datadog Android SDK (com.datadog.android), which no registry here serves: only what the app calls.
package com.datadog.android.trace.internal.data

import com.datadog.android.api.InternalLogger
import com.datadog.android.core.persistence.Serializer
import com.datadog.android.event.EventMapper
import com.datadog.android.trace.internal.domain.event.DdSpanToSpanEventMapper
import com.datadog.android.trace.model.SpanEvent

/** What finished spans are written with: conversion settings, an event mapper and a serializer. */
public class CoreTraceWriter(
    public val ddSpanToSpanEventMapper: DdSpanToSpanEventMapper,
    public val eventMapper: EventMapper<SpanEvent>,
    public val serializer: Serializer<SpanEvent>,
    public val internalLogger: InternalLogger,
)
