/*
 * Re-exchanges the verification code the repository currently holds, if there is one, by
 * delegating to the general exchange logic. When no code is held, callers get Right(null), so a
 * missing code is not reported as a failure.
 */
package com.galrotro.twofactor.core.logic

import arrow.core.Either
import arrow.core.right

import com.galrotro.domain.common.failure.domain.GalroTroRestrictedApiFailureDomain
import com.galrotro.domain.common.model.twofactor.verification.VerificationCodeResponse
import com.galrotro.twofactor.core.repository.TwoFactorVerificationRepository

import dev.zacsweers.metro.Inject

public interface ExchangeCurrentUsableTwoFactorVerificationCodeLogic {
    public suspend operator fun invoke(): Either<GalroTroRestrictedApiFailureDomain, VerificationCodeResponse?>

    @Inject
    public class Impl(
        private val repository: TwoFactorVerificationRepository,
        private val exchangeTwoFactorVerificationCode: ExchangeTwoFactorVerificationCodeLogic,
    ) : ExchangeCurrentUsableTwoFactorVerificationCodeLogic {
        override suspend operator fun invoke(): Either<GalroTroRestrictedApiFailureDomain, VerificationCodeResponse?> {
            // The current value is read once; null short-circuits to Right(null) without calling
            // the exchange logic at all.
            val currentVerificationCode = repository.currentUsableVerificationCode.value ?: return null.right()
            // On success the delegate stores the returned code as the new current one, so repeated
            // calls chain each code into the next.
            return exchangeTwoFactorVerificationCode(verificationCode = currentVerificationCode)
        }
    }
}
