// Stand-in for the Datadog Android SDK (com.datadog.android), which no registry here serves: only what the app calls.
package com.datadog.android.core.sampling

import kotlin.random.Random

/** Decides whether an item is kept. */
public interface Sampler<T : Any> {
    public fun sample(item: T): Boolean

    /** Percentage (0 to 100) of items kept, when known. */
    public val sampleRate: Float?
}

/** Keeps each item with probability [sampleRate] percent, independently. */
public class RateBasedSampler<T : Any>(override val sampleRate: Float) : Sampler<T> {
    override fun sample(item: T): Boolean = when {
        sampleRate <= 0f -> false
        sampleRate >= 100f -> true
        else -> Random.nextFloat() * 100f < sampleRate
    }
}

/**
 * Keeps an item when the hash of its id falls within [sampleRate] percent of the id space, so the
 * same id always gets the same answer.
 */
public open class DeterministicSampler<T : Any>(
    private val idConverter: (T) -> ULong,
    override val sampleRate: Float,
) : Sampler<T> {
    override fun sample(item: T): Boolean {
        if (sampleRate >= 100f) return true
        if (sampleRate <= 0f) return false
        val hash = idConverter(item) * KNUTH_FACTOR
        val threshold = (ULong.MAX_VALUE.toDouble() * sampleRate / 100.0)
        return hash.toDouble() < threshold
    }

    private companion object {
        const val KNUTH_FACTOR: ULong = 1111111111111111111uL
    }
}
