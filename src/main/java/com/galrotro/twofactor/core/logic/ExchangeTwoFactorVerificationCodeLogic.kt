/*
 * Exchanges a two-factor verification code through the verification repository and, on success,
 * updates shared state. The returned code becomes the repository's current usable code, and the
 * record of sent challenges is cleared. Failures pass through unchanged and leave both pieces of
 * state as they were.
 */
package com.galrotro.twofactor.core.logic

import arrow.core.Either

import com.galrotro.domain.common.constraint.ProtectedString
import com.galrotro.domain.common.failure.domain.GalroTroRestrictedApiFailureDomain
import com.galrotro.domain.common.model.twofactor.verification.VerificationCodeResponse
import com.galrotro.twofactor.core.repository.SentTwoFactorVerificationChallengesRepository
import com.galrotro.twofactor.core.repository.TwoFactorVerificationRepository
import com.galrotro.twofactor.data.repository.InMemorySentTwoFactorChallengesRepository

import dev.zacsweers.metro.Inject

public interface ExchangeTwoFactorVerificationCodeLogic {
    public suspend operator fun invoke(verificationCode: ProtectedString): Either<GalroTroRestrictedApiFailureDomain, VerificationCodeResponse>

    @Inject
    public class Impl(
        private val verificationRepository: TwoFactorVerificationRepository,
        private val sentChallengesRepository: SentTwoFactorVerificationChallengesRepository,
    ) : ExchangeTwoFactorVerificationCodeLogic {
        override suspend operator fun invoke(verificationCode: ProtectedString): Either<GalroTroRestrictedApiFailureDomain, VerificationCodeResponse> {
            // The also block runs the side effects but returns the original Either, so callers
            // receive the repository result as is.
            return verificationRepository
                .exchangeTwoFactorVerificationCode(verificationCode = verificationCode)
                .also {
                    // Only a Right triggers the updates, and it.b is its success value. The
                    // injected challenges repository must be the in-memory implementation, because
                    // the cast throws ClassCastException for any other
                    // SentTwoFactorVerificationChallengesRepository.
                    if (it is Either.Right) {
                        // Keep the new code for later exchanges and forget all previously sent challenges
                        verificationRepository.currentUsableVerificationCode.value = it.b.verificationCode
                        (sentChallengesRepository as InMemorySentTwoFactorChallengesRepository).sentChallengesStateFlow.value = emptyMap()
                    }
                }
        }
    }
}
