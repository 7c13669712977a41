/*
 * Maps heading type strings from the API onto enum constants, with UNKNOWN for anything
 * unrecognized.
 */
package com.galrotro.android.dayofevent.mytickets.api.model

import com.galrotro.domain.common.model.NullableApiEnum

import kotlinx.serialization.Serializable

@Serializable(with = HeadingTypeSerializer::class)
enum class HeadingType(override val apiValue: String?) : NullableApiEnum<HeadingType> {
    PAST_EVENTS("past_events"),
    UPCOMING_EVENTS("upcoming_events"),
    UNKNOWN(null);

    companion object {
        /**
         * Matches by exact, case-sensitive equality: "past_events" gives PAST_EVENTS, while
         * "Past_Events", null or any other string gives UNKNOWN.
         */
        fun fromString(rawTypeString: String?): HeadingType {
            return when (rawTypeString) {
                UPCOMING_EVENTS.apiValue -> UPCOMING_EVENTS
                PAST_EVENTS.apiValue -> PAST_EVENTS
                else -> UNKNOWN
            }
        }
    }
}
