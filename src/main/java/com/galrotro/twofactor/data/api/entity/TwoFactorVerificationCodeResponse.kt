package com.galrotro.twofactor.data.api.entity

import com.galrotro.domain.common.constraint.ProtectedString
import com.galrotro.domain.common.constraint.ProtectedStringSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

/**
 * A response representing user's current 2FA Verification Code.
 */
@Serializable
data class TwoFactorVerificationCodeResponse(
    @SerialName("verification_code")
    @Serializable(with = ProtectedStringSerializer::class)
    val verificationCode: ProtectedString?,
)
