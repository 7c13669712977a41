package com.galrotro.android.browse.view

import com.galrotro.android.browse.core.model.DateFilter
import kotlinx.serialization.Serializable

/**
 * Serializable mirror of [DateFilter] for use as a navigation argument.
 * [DateFilter.CustomRange] flattens into [CUSTOM] plus its start/end millis.
 */
@Serializable
enum class DateFilterNavArg {
    /**
     * These serialize by name, so renaming one breaks decoding of saved arguments.
     */
    NONE,
    TODAY,
    TOMORROW,
    WEEKEND,
    CUSTOM;

    /**
     * Rehydrate into a [DateFilter]. A [CUSTOM] value is only honored when both range
     * bounds are present; otherwise it falls back to [DateFilter.None].
     */
    fun toDateFilter(startMillis: Long?, endMillis: Long?): DateFilter = when (this) {
        NONE -> DateFilter.None
        TODAY -> DateFilter.Today
        TOMORROW -> DateFilter.Tomorrow
        WEEKEND -> DateFilter.Weekend
        CUSTOM -> if (startMillis != null && endMillis != null) {
            DateFilter.CustomRange(startMillis, endMillis)
        } else {
            DateFilter.None
        }
    }

    internal companion object {
        /**
         * Only the kind survives here; a CustomRange's millis must be passed alongside, or
         * toDateFilter falls back to None. With no else branch, a new DateFilter subtype won't
         * compile until mapped.
         */
        fun from(filter: DateFilter): DateFilterNavArg = when (filter) {
            is DateFilter.None -> NONE
            is DateFilter.Today -> TODAY
            is DateFilter.Tomorrow -> TOMORROW
            is DateFilter.Weekend -> WEEKEND
            is DateFilter.CustomRange -> CUSTOM
        }
    }
}
