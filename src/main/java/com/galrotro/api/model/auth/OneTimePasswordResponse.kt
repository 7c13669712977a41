/*
 * Describes a one-time-password reply that is decoded from JSON with kotlinx.serialization and can
 * be passed between Android components as a Parcelable, with a derived flag saying whether
 * password login may be offered.
 */
package com.galrotro.api.model.auth

import android.os.Parcelable
import com.galrotro.domain.common.constraint.ProtectedString
import com.galrotro.domain.common.constraint.ProtectedStringSerializer
import com.galrotro.domain.common.model.auth.OneTimePasswordStatus
import com.galrotro.domain.common.model.auth.OneTimePasswordStatusSerializer
import com.galrotro.domain.common.model.auth.OneTimePasswordValidMode
import com.galrotro.domain.common.model.auth.OneTimePasswordValidModeSerializer
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field has a default, so a reply that lacks any key still decodes. An empty validModes list
 * gives canUsePassword false, while a missing list gives true.
 */
@Serializable
@Parcelize
data class OneTimePasswordResponse(
    @Serializable(with = OneTimePasswordStatusSerializer::class) val status: OneTimePasswordStatus = OneTimePasswordStatus.UNKNOWN,
    @SerialName("client_token") @Serializable(with = ProtectedStringSerializer::class) val clientToken: ProtectedString? = null,
    @SerialName("phone_last_two_digits") val phoneLastTwoDigits: String? = null,
    @SerialName("valid_modes") val validModes: List<@Serializable(with = OneTimePasswordValidModeSerializer::class) OneTimePasswordValidMode>? = null,
) : Parcelable {
    // Without a list of valid modes, password login is assumed to be allowed.
    val canUsePassword: Boolean
        get() = validModes?.contains(OneTimePasswordValidMode.PASSWORD) ?: true
}
