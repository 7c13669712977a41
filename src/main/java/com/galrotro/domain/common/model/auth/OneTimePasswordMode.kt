/*
 * Lists the one-time-password delivery modes with the strings used for them in API data.
 */
package com.galrotro.domain.common.model.auth

import com.galrotro.domain.common.model.ApiEnum
import kotlinx.serialization.Serializable

@Serializable
enum class OneTimePasswordMode(override val apiValue: String) : ApiEnum<OneTimePasswordMode> {
    EMAIL(apiValue = "email"),
    SMS(apiValue = "sms"),
}
