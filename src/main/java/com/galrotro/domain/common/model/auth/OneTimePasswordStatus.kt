/*
 * Lists one-time-password send statuses. UNKNOWN has no API string and serves as the serializer's
 * fallback value.
 */
package com.galrotro.domain.common.model.auth

import com.galrotro.domain.common.model.NullableApiEnum
import kotlinx.serialization.Serializable

@Serializable(with = OneTimePasswordStatusSerializer::class)
enum class OneTimePasswordStatus(override val apiValue: String?) : NullableApiEnum<OneTimePasswordStatus> {
    SENT_SMS(apiValue = "sent_sms"),
    SENT_EMAIL(apiValue = "sent_email"),
    UNKNOWN(null)
}
