// Stand-in for the Datadog Android SDK (com.datadog.android), which no registry here serves: only what the app calls.
package com.datadog.android.trace.internal.net

import com.datadog.android.trace.DeterministicTraceSampler

/** A span sampler that wraps a [delegate] and adjusts its rate per span. */
public interface SpanAwareSampler {
    public val delegate: DeterministicTraceSampler
}
