/*
 * Declares two calls, one asking for a two-factor code to be sent by a chosen verification method
 * and one exchanging an entered code for a VerificationCodeResponse. Each returns an Either whose
 * left side is a restricted-API failure. Beside them sits a mutable state flow that holds the code
 * for the next verified call.
 */
package com.galrotro.twofactor.core.repository

import arrow.core.Either
import com.galrotro.domain.common.constraint.ProtectedString
import com.galrotro.domain.common.failure.domain.GalroTroRestrictedApiFailureDomain
import com.galrotro.domain.common.model.twofactor.verification.VerificationCodeResponse
import com.galrotro.domain.common.model.twofactor.verification.VerificationMethod
import kotlinx.coroutines.flow.MutableStateFlow

interface TwoFactorVerificationRepository {
    /** The verification code that the next verified call may send, or null when none is held. */
    val currentUsableVerificationCode: MutableStateFlow<ProtectedString?>

    suspend fun exchangeTwoFactorVerificationCode(
        verificationCode: ProtectedString,
    ): Either<GalroTroRestrictedApiFailureDomain, VerificationCodeResponse>

    suspend fun sendTwoFactorVerificationCode(
        verificationMethod: VerificationMethod,
    ): Either<GalroTroRestrictedApiFailureDomain, Unit>
}
