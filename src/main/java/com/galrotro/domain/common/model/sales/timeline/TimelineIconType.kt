/*
 * Lists the icons a timeline step can carry, each with its API string; UNKNOWN has a null
 * apiValue, and TimelineIconTypeSerializer performs conversion.
 */
package com.galrotro.domain.common.model.sales.timeline

import com.galrotro.domain.common.model.NullableApiEnum
import kotlinx.serialization.Serializable

@Serializable(with = TimelineIconTypeSerializer::class)
enum class TimelineIconType(override val apiValue: String?) : NullableApiEnum<TimelineIconType> {
    CHECKMARK("checkmark"),
    CLOCK("clock"),
    WARNING("warning"),
    INFO("info"),
    DISMISS("dismiss"),
    NONE("none"),
    UNKNOWN(null)
}
