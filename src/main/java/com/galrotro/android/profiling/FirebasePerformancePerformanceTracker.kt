/*
 * Records Firebase Performance traces, each built directly from Firebase singletons with a
 * sanitized name. trace runs a block inside a started trace and keeps it as the thread's current
 * span. getSpan returns that span, and traceSegment can take it as the parent for its own
 * separately started trace.
 */
package com.galrotro.android.profiling

import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.application.AppStateMonitor
import com.google.firebase.perf.metrics.Trace
import com.google.firebase.perf.session.gauges.GaugeManager
import com.google.firebase.perf.transport.TransportManager
import com.google.firebase.perf.util.Clock
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesBinding
import dev.zacsweers.metro.Inject
import kotlin.time.TimeSource

@ContributesBinding(AppScope::class)
@Inject
class FirebasePerformancePerformanceTracker(val firebasePerformance: FirebasePerformance) : PerformanceTracker {

    companion object {
        // Trims the key, drops leading underscores and keeps at most 100 characters.
        fun String.ensureValidKey(): String {
            val trimmed = trim()
                .trimStart('_')
            // A 105-character key keeps only its first 100 characters; "  __load " becomes "load".
            return if (trimmed.length > 100) trimmed.substring(0..< 100) else trimmed
        }
    }

    /** The trace of the innermost [trace] block running on each thread. */
    private val currentMeasurement = ThreadLocal<PerformanceTracker.Span?>()

    private class TraceSpan(val name: String, val trace: Trace) : PerformanceTracker.Span {
        override fun end() = trace.stop()
    }

    private fun newTrace(name: String) = Trace(
        name.ensureValidKey(),
        TransportManager.getInstance(),
        Clock(),
        AppStateMonitor.getInstance(),
        GaugeManager.getInstance(),
    )

    // A segment under a parent is named "<parent>/<name>", so it is reported beside its parent.
    override fun traceSegment(name: String, parentSpan: PerformanceTracker.Span?): PerformanceTracker.Span {
        // Only a TraceSpan parent adds a prefix: parent "home" and name "list" give "home/list";
        // any other parent is ignored.
        val segmentName = (parentSpan as? TraceSpan)?.let { "${it.name}/$name" } ?: name
        val trace = newTrace(segmentName)
        trace.start()
        return TraceSpan(segmentName, trace)
    }

    /**
     * The when is exhaustive over the single Tag value, so adding a tag forces a new branch here.
     */
    override fun getSpan(tag: PerformanceTracker.Tag): PerformanceTracker.Span? = when (tag) {
        PerformanceTracker.Tag.CURRENT_MEASUREMENT -> currentMeasurement.get()
    }

    fun <T> trace(name: String, block: PerformanceTracker.Tracer.() -> T): T {
        val trace = Trace(
            name.ensureValidKey(),
            TransportManager.getInstance(),
            Clock(),
            AppStateMonitor.getInstance(),
            GaugeManager.getInstance(),
        )

        val outTracer = object : PerformanceTracker.Tracer {
            override fun setAttribute(key: String, value: String) {
                trace.putAttribute(key, value)
            }
        }

        val timeSource = TimeSource.Monotonic.markNow()

        trace.start()

        // Saving the outer span and restoring it in finally lets nested trace calls hand the
        // current slot back to their parent, even when the block throws.
        val outerMeasurement = currentMeasurement.get()
        // The span name is sanitized the same way as the trace name.
        currentMeasurement.set(TraceSpan(name.ensureValidKey(), trace))
        val result = try {
            block(outTracer)
        } finally {
            currentMeasurement.set(outerMeasurement)
        }

        trace.stop()

        timeSource.elapsedNow()
        return result
    }
}
