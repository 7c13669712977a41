/*
 * Maps a contact method to the matching verification channel, asks the verification repository to
 * send a code, and on success records the send time in the shared sent-challenges state flow. That
 * state flow is the one the options-observing logic combines with the auth user, so writing to it
 * refreshes the recently-sent flags. A failed send returns its failure unchanged and records
 * nothing.
 */
package com.galrotro.twofactor.core.logic

import arrow.core.Either
import arrow.core.left
import arrow.core.right
import com.galrotro.domain.common.date.DateFactory
import com.galrotro.domain.common.failure.domain.GalroTroRestrictedApiFailureDomain
import com.galrotro.domain.common.identifier.ContactMethod
import com.galrotro.domain.common.identifier.EmailAddress
import com.galrotro.domain.common.identifier.PhoneNumber
import com.galrotro.domain.common.model.twofactor.verification.VerificationMethod
import com.galrotro.twofactor.core.entity.SentVerificationChallenge
import com.galrotro.twofactor.core.repository.SentTwoFactorVerificationChallengesRepository
import com.galrotro.twofactor.core.repository.TwoFactorVerificationRepository
import dev.zacsweers.metro.Inject

/**
 * Sends a 2FA verification code to the given [ContactMethod] and, on success,
 * records when the challenge was sent.
 */
public interface RequestTwoFactorVerificationCodeLogic {
    public suspend operator fun invoke(
        method: ContactMethod,
    ): Either<GalroTroRestrictedApiFailureDomain, Unit>

    @Inject
    public class Impl(
        private val verificationRepository: TwoFactorVerificationRepository,
        private val sentMethodsRepository: SentTwoFactorVerificationChallengesRepository,
        private val dateFactory: DateFactory,
    ) : RequestTwoFactorVerificationCodeLogic {
        override suspend fun invoke(
            method: ContactMethod,
        ): Either<GalroTroRestrictedApiFailureDomain, Unit> {
            // The when has no else branch, so it compiles only while PhoneNumber and EmailAddress
            // cover every ContactMethod.
            val verificationMethod = when (method) {
                is PhoneNumber -> VerificationMethod.SMS
                is EmailAddress -> VerificationMethod.EMAIL
            }

            val sent = verificationRepository.sendTwoFactorVerificationCode(verificationMethod)
            // Returning here skips the record below, so a failed send never marks the method as
            // recently sent.
            if (sent is Either.Left) {
                return sent.a.left()
            }

            // The timestamp is taken after the send call returns, so the five-minute window counts
            // from the moment the repository reported success.
            val challenge = SentVerificationChallenge(
                dateFactory.now.time,
                method,
            )
            // Adding the pair builds a new map that replaces any earlier entry for the same
            // method, which resets its timestamp. Assigning that new map to value is what makes
            // the state flow emit to observers.
            sentMethodsRepository.sentChallengesStateFlow.value = sentMethodsRepository.sentChallengesStateFlow.value + (method to challenge)

            return Unit.right()
        }
    }
}
