/*
 * Maps API tag strings to season phases. OTHER has a null apiValue, so fromString, which takes a
 * non-null string, never returns it; the serializer falls back to OTHER instead.
 */
package com.galrotro.domain.common.model.event

import com.galrotro.domain.common.model.NullableApiEnum
import kotlinx.serialization.Serializable

@Serializable(EventTagSerializer::class)
public enum class EventTag(override val apiValue: String?) : NullableApiEnum<EventTag> {
    PRESEASON(apiValue = "preseason"),
    REGULAR_SEASON(apiValue = "inseason"),
    POSTSEASON(apiValue = "postseason"),
    OTHER(apiValue = null);

    public companion object {
        public fun fromString(value: String): EventTag? = EventTag.entries.find { it.apiValue == value }
    }
}
