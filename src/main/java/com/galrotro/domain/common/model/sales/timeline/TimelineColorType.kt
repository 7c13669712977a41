/*
 * Maps the timeline color names sent by the API to constants, serialized through
 * ColorTypeSerializer. UNKNOWN alone has a null apiValue instead of an API string.
 */
package com.galrotro.domain.common.model.sales.timeline

import com.galrotro.domain.common.model.NullableApiEnum
import kotlinx.serialization.Serializable

@Serializable(with = ColorTypeSerializer::class)
enum class TimelineColorType(override val apiValue: String?) : NullableApiEnum<TimelineColorType> {
    SUCCESS("success"),
    WARNING("warning"),
    PENDING("pending"),
    TERTIARY("tertiary"),
    PRIMARY("primary"),
    INFO("info"),
    CRITICAL("critical"),
    UNKNOWN(null);
}
