package com.galrotro.domain.common.date

import kotlin.time.ComparableTimeMark
import kotlin.time.TimeSource

/**
 * Prefer [EpochInstant] to represent a timestamp of when this object was created.
 */
@JvmInline
value class EpochInstant private constructor(
    private val mark: ComparableTimeMark,
) : ComparableTimeMark by mark {

    companion object {
        fun now(): EpochInstant {
            return EpochInstant(Source.markNow())
        }
    }

    /**
     * Monotonic marks measure elapsed time and are not moved by wall-clock or time zone changes.
     */
    object Source : TimeSource.WithComparableMarks by TimeSource.Monotonic
}
