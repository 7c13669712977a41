/*
 * Performer preferences paired with their API strings. Lookup falls back to NEUTRAL, whose API
 * value is the literal string "null".
 */
package com.galrotro.api.model

import androidx.annotation.Keep

import com.galrotro.domain.common.model.ApiEnum

import kotlinx.serialization.Serializable

@Serializable(PerformerPreferenceTypeSerializer::class)
@Keep
public enum class PerformerPreferenceType(override val apiValue: String) : ApiEnum<PerformerPreferenceType> {
    LIKE("like"),
    DISLIKE("dislike"),
    NEUTRAL("null");

    public companion object {
        /**
         * The match on apiValue is exact and case-sensitive. "like" gives LIKE, while "LIKE", any
         * unknown string and null all give NEUTRAL.
         */
        public fun getEnumForValue(value: String?): PerformerPreferenceType {

            return value
                ?.let {
                    PerformerPreferenceType.entries.firstOrNull { it.apiValue == value }
                }
                ?: PerformerPreferenceType.NEUTRAL
        }
    }
}
