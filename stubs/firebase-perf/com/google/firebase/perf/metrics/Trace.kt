// Stand-in for Firebase Performance Monitoring (com.google.firebase.perf), which no registry here serves: only what the app calls.
package com.google.firebase.perf.metrics

import com.google.firebase.perf.application.AppStateMonitor
import com.google.firebase.perf.session.gauges.GaugeManager
import com.google.firebase.perf.transport.TransportManager
import com.google.firebase.perf.util.Clock

/** A named, timed section. Timing is kept in memory; nothing is sent. */
public class Trace(
    public val name: String,
    private val transportManager: TransportManager,
    private val clock: Clock,
    private val appStateMonitor: AppStateMonitor,
    private val gaugeManager: GaugeManager,
) {
    private var startMicros: Long = -1L
    private var endMicros: Long = -1L
    private val attributes = LinkedHashMap<String, String>()

    /** Starts timing. A second start, or a start after stop, is ignored. */
    public fun start() {
        synchronized(this) {
            if (startMicros < 0L) startMicros = clock.microTime()
        }
    }

    /** Stops timing. Ignored when the trace was never started or is already stopped. */
    public fun stop() {
        synchronized(this) {
            if (startMicros >= 0L && endMicros < 0L) endMicros = clock.microTime()
        }
    }

    /** Attaches a custom attribute to the trace; a later value for the same name replaces the earlier one. */
    public fun putAttribute(attribute: String, value: String) {
        synchronized(this) { attributes[attribute] = value }
    }
}
