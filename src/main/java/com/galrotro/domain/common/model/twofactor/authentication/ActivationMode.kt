/*
 * Maps each two-factor activation mode to the string used in API payloads, with a reverse lookup
 * that its serializer relies on.
 */
package com.galrotro.domain.common.model.twofactor.authentication

import com.galrotro.domain.common.model.ApiEnum

import kotlinx.serialization.Serializable

@Serializable(with = ActivationModeSerializer::class)
enum class ActivationMode(override val apiValue: String) : ApiEnum<ActivationMode> {
    APP(apiValue = "app"), SMS(apiValue = "sms");

    companion object {
        /**
         * Matching is exact and case-sensitive; first throws NoSuchElementException for any
         * unknown value, such as "email".
         */
        fun getEnumForValue(apiValue: String): ActivationMode = entries.first { it.apiValue == apiValue }
    }
}
