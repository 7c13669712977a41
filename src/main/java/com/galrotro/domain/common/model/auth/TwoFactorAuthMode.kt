/*
 * Two-factor authentication modes; kotlinx.serialization reads and writes each one as its
 * lowercase SerialName string.
 */
package com.galrotro.domain.common.model.auth

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class TwoFactorAuthMode {
    @SerialName("app")
    APP,

    @SerialName("sms")
    SMS,

    @SerialName("password")
    PASSWORD,
}
