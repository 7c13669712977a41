/*
 * Lists the states a sales timeline step can be in, each tied to the string the API uses for it.
 * Serialization goes through TimelineStepStatusSerializer rather than the default enum handling.
 */
package com.galrotro.domain.common.model.sales.timeline

import com.galrotro.domain.common.model.NullableApiEnum
import kotlinx.serialization.Serializable

@Serializable(with = TimelineStepStatusSerializer::class)
enum class TimelineStepStatus(override val apiValue: String?) : NullableApiEnum<TimelineStepStatus> {
    COMPLETED("completed"),
    CURRENT("current"),
    CURRENT_PENDING("current_pending"),
    WARNING("warning"),
    WARNING_PASSIVE("warning_passive"),
    PENDING("pending"),
    DELISTED("delisted"),
    EXPIRED("expired"),
    /**
     * UNKNOWN is the only state with no API string.
     */
    UNKNOWN(null),
    ;
}
