/*
 * Lists the ways a one-time password can be validated. UNKNOWN carries no API string, and decoding
 * goes through OneTimePasswordValidModeSerializer.
 */
package com.galrotro.domain.common.model.auth

import com.galrotro.domain.common.model.NullableApiEnum
import kotlinx.serialization.Serializable

@Serializable(with = OneTimePasswordValidModeSerializer::class)
enum class OneTimePasswordValidMode(override val apiValue: String?) : NullableApiEnum<OneTimePasswordValidMode> {
    EMAIL(apiValue = "email"),
    SMS(apiValue = "sms"),
    PASSWORD(apiValue = "password"),
    UNKNOWN(null)
}
