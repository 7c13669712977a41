/*
 * Carries the server's reply to turning on two-factor authentication. It is decoded by
 * kotlinx.serialization from snake_case keys and can be passed between Android components as a
 * Parcelable.
 */
package com.galrotro.domain.common.model.twofactor.authentication

import android.os.Parcelable
import com.galrotro.domain.common.constraint.ProtectedString
import com.galrotro.domain.common.constraint.ProtectedStringSerializer
import com.galrotro.domain.common.model.response.meta.Meta
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Both secrets go through ProtectedStringSerializer. A missing qrcode_url decodes to null, while
 * backup_code and meta must be present.
 */
@Parcelize
@Serializable
data class TwoFactorAuthenticationEnableResponse(
    @Serializable(with = ProtectedStringSerializer::class)
    @SerialName("backup_code") val backupCode: ProtectedString,

    @Serializable(with = ProtectedStringSerializer::class)
    @SerialName("qrcode_url")
    val qrCodeUrl: ProtectedString? = null,
    val meta: Meta
) : Parcelable
