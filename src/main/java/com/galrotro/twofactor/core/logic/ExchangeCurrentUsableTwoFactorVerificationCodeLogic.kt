package com.galrotro.twofactor.core.logic

import arrow.core.Either

import com.galrotro.domain.common.failure.FailureDomain
import com.galrotro.domain.common.model.twofactor.verification.VerificationCodeResponse
import com.galrotro.twofactor.core.repository.TwoFactorVerificationRepository

import dev.zacsweers.metro.Inject

public interface ExchangeCurrentUsableTwoFactorVerificationCodeLogic {
    @Inject
    public class Impl(
        private val repository: TwoFactorVerificationRepository,
        private val exchangeTwoFactorVerificationCode: ExchangeTwoFactorVerificationCodeLogic,
    ) : ExchangeCurrentUsableTwoFactorVerificationCodeLogic {
        public suspend operator fun invoke(): Either<FailureDomain, VerificationCodeResponse?> {
            // With no stored code there is nothing to exchange, so this succeeds with null instead
            // of failing.
            val currentVerificationCode = repository.currentUsableVerificationCode.value ?: return Either.Right(null)
            // On success the exchange stores the returned code in place of this one, so the next
            // call exchanges the newer code.
            return exchangeTwoFactorVerificationCode(verificationCode = currentVerificationCode)
        }
    }
}
