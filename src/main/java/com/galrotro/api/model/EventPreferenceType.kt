/*
 * Event preference values, where UNLIKE's API value is the string "dislike".
 */
package com.galrotro.api.model

import androidx.annotation.Keep

import com.galrotro.domain.common.model.NullableApiEnum

@Keep
public enum class EventPreferenceType(override val apiValue: String) : NullableApiEnum<EventPreferenceType> {
    LIKE("like"),
    UNLIKE("dislike")
}
