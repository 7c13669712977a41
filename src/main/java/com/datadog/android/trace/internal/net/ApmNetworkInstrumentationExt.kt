/*
 * Helpers for traced network requests: one picks the sample rate, rebased by session rate for
 * span-aware samplers; the other finishes or drops the span.
 */
package com.datadog.android.trace.internal.net

import com.datadog.android.core.sampling.Sampler
import com.datadog.android.trace.api.span.DatadogSpan

internal fun effectiveSampleRate(sampler: Sampler<DatadogSpan>, span: DatadogSpan): Float? =
    if (sampler is SpanAwareSampler) {
        SessionRebasedSampler.computeEffectiveRate(span, sampler.delegate.sampleRate)
    } else {
        sampler.sampleRate
    }

internal inline fun DatadogSpan.finishRumAware(
    shouldInterceptResource: Boolean,
    isSampled: Boolean,
    keepSample: Boolean
) {
    if (!isSampled) {
        drop()
        return
    }

    when {
        shouldInterceptResource -> finish()
        // A non-intercepted span is kept only when keepSample is true, after setTag().
        !shouldInterceptResource && keepSample -> {
            setTag()
            finish()
        }
        else -> drop()
    }
}
