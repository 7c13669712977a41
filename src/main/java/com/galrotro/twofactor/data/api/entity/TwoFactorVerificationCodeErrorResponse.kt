package com.galrotro.twofactor.data.api.entity

import kotlinx.serialization.Serializable

/**
 * Error response body that may carry the user's current 2FA verification code in `data`.
 */
@Serializable
data class TwoFactorVerificationCodeErrorResponse(
    val data: TwoFactorVerificationCodeResponse?,
)
