/*
 * Lists the heading kinds the API names, with UNKNOWN carrying no API value.
 */
package com.galrotro.domain.common.model.mytickets

import com.galrotro.domain.common.model.NullableApiEnum
import kotlinx.serialization.Serializable

@Serializable(with = HeadingTypeSerializer::class)
enum class HeadingType(
    override val apiValue: String?,
) : NullableApiEnum<HeadingType> {
    PAST_EVENTS("past_events"),
    UPCOMING_EVENTS("upcoming_events"),
    UNKNOWN(null),
    ;

    companion object {
        /**
         * Matching is exact and case-sensitive: "Past_Events", null or any other string gives
         * UNKNOWN.
         */
        fun fromString(rawTypeString: String?) = when (rawTypeString) {
            "upcoming_events" -> UPCOMING_EVENTS
            "past_events" -> PAST_EVENTS
            else -> UNKNOWN
        }
    }
}
