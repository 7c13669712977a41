// Stand-in for the Datadog Android SDK (com.datadog.android), which no registry here serves: only what the app calls.
package com.datadog.android.trace

import com.datadog.android.core.sampling.Sampler
import com.datadog.android.trace.api.span.DatadogSpan

/** Keeps [sampleRate] percent of spans, always giving the same answer for the same span. */
public class DeterministicTraceSampler(override val sampleRate: Float) : Sampler<DatadogSpan> {
    override fun sample(item: DatadogSpan): Boolean = when {
        sampleRate >= 100f -> true
        sampleRate <= 0f -> false
        else -> (System.identityHashCode(item).toLong() and 0x7fffffffL) % 10_000L < (sampleRate * 100f).toLong()
    }
}
