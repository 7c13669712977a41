package com.datadog.android.trace.internal.net

import com.datadog.android.core.sampling.Sampler
import com.datadog.android.trace.DeterministicTraceSampler
import com.datadog.android.trace.api.span.DatadogSpan

/**
 * A sampler wrapper that rebases APM trace sampling against session-level sampling.
 *
 * Formula: effectiveRate = (apmSampleRate / 100) * sessionSampleRate/100 * 100
 *                       = apmSampleRate * sessionSampleRate / 100
 *
 * If no session_sample_rate tag is present, falls back to the raw APM sample rate.
 */
internal class SessionRebasedSampler(
    override val delegate: DeterministicTraceSampler
) : Sampler<DatadogSpan>, SpanAwareSampler {

    override val sampleRate: Float?
        get() = delegate.sampleRate

    override fun sample(key: DatadogSpan): Boolean {
        val apmRate = delegate.sampleRate
        val effectiveRate = computeEffectiveRate(key, apmRate)
        // No session tag, or a product equal to the APM rate (for example session rate 100),
        // reuses the delegate. Otherwise a sampler with the rebased rate is built on each call.
        return if (effectiveRate == apmRate) {
            delegate.sample(key)
        } else {
            DeterministicTraceSampler(effectiveRate).sample(key)
        }
    }

    companion object {
        fun computeEffectiveRate(key: DatadogSpan, apmSampleRate: Float): Float {
            // A missing or non-numeric tag falls back to the raw APM rate.
            val sessionRate = (key.context().tags["session_sample_rate"] as? Number)?.toFloat()
                ?: return apmSampleRate
            // Example: APM 50 and session 20 give 50 * 20 / 100 = 10. The clamp keeps out-of-range
            // session tags within 0..100.
            return (apmSampleRate * sessionRate / 100f).coerceIn(0f, 100f)
        }
    }
}
