/*
 * Emits the two-factor verification options for the signed-in user and updates them whenever the
 * auth user or the record of sent challenges changes. Impl combines the auth repository's user
 * flow with the sent-challenges state flow. Each emission becomes a Left auth-required failure
 * when there is no user, or a Right with either email alone or phone plus email. Each option is
 * flagged with whether a challenge for that contact method was sent within the last five minutes.
 */
package com.galrotro.twofactor.core.logic

import arrow.core.Either
import arrow.core.left
import arrow.core.right
import com.galrotro.android.auth.core.repository.AuthRepository
import com.galrotro.domain.common.date.DateFactory
import com.galrotro.domain.common.failure.FailureDomain
import com.galrotro.domain.common.failure.domain.AuthRequiredDomainFailure
import com.galrotro.domain.common.identifier.ContactMethod
import com.galrotro.domain.common.identifier.EmailAddress
import com.galrotro.domain.common.identifier.PhoneNumber
import com.galrotro.twofactor.core.entity.SentVerificationChallenge
import com.galrotro.twofactor.core.entity.TwoFactorVerificationChallengeOption
import com.galrotro.twofactor.core.entity.TwoFactorVerificationChallengeOptions
import com.galrotro.twofactor.core.repository.SentTwoFactorVerificationChallengesRepository
import dev.zacsweers.metro.Inject
import kotlin.time.Duration.Companion.minutes
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

public interface ObserveTwoFactorVerificationChallengeOptionsLogic {

    public suspend operator fun invoke(): Flow<Either<FailureDomain<AuthRequiredDomainFailure>, TwoFactorVerificationChallengeOptions>>

    @Inject
    public class Impl(
        private val authRepository: AuthRepository,
        private val twoFactorVerificationChallengesRepository: SentTwoFactorVerificationChallengesRepository,
        private val dateFactory: DateFactory,
    ) : ObserveTwoFactorVerificationChallengeOptionsLogic {

        // Recency is worked out only when one of the two upstream flows emits, so an option stays
        // flagged as recently sent until the next user or challenge update arrives, even after its
        // five minutes have passed.
        override suspend operator fun invoke(): Flow<Either<FailureDomain<AuthRequiredDomainFailure>, TwoFactorVerificationChallengeOptions>> {
            return combine(
                flow = authRepository.observeAuthUser(),
                flow2 = twoFactorVerificationChallengesRepository.sentChallengesStateFlow,
            ) { user, sentChallenges ->
                if (user != null) {
                    // The clock is read once per emission so the phone and email options are
                    // judged against the same instant.
                    val now = dateFactory.now.time
                    // A missing phone number on the user makes phoneNumber null, which falls
                    // through to the email-only branch below.
                    val phoneNumber = user.phoneNumber?.let { PhoneNumber(it) }
                    val emailAddress = EmailAddress(user.email)
                    // The phone is only offered when it is one of the user's verified phones
                    val options = if (phoneNumber != null && user.verifiedContactMethods.verifiedPhones.contains(phoneNumber.rawValue)) {
                        TwoFactorVerificationChallengeOptions.BothAvailable(
                            TwoFactorVerificationChallengeOption(
                                phoneNumber,
                                wasSentRecently(
                                    nowMillis = now,
                                    method = phoneNumber,
                                    challenges = sentChallenges,
                                ),
                            ),
                            TwoFactorVerificationChallengeOption(
                                emailAddress,
                                wasSentRecently(
                                    nowMillis = now,
                                    method = emailAddress,
                                    challenges = sentChallenges,
                                ),
                            ),
                        )
                    } else {
                        TwoFactorVerificationChallengeOptions.OnlyEmailAvailable(
                            TwoFactorVerificationChallengeOption(
                                emailAddress,
                                wasSentRecently(
                                    nowMillis = now,
                                    method = emailAddress,
                                    challenges = sentChallenges,
                                ),
                            ),
                        )
                    }

                    options.right()
                } else {
                    // A null user means nobody is signed in, so the stream carries a failure
                    // instead of options.
                    AuthRequiredDomainFailure
                        .create()
                        .left()
                }
            }
        }

        private companion object {
            /**
             * True only when a challenge is recorded for this exact method and its send time falls
             * strictly inside the staleness window. For example, with nowMillis 1,000,000 the
             * cutoff is 700,000: a challenge sent at 700,001 counts as recent, and one sent at
             * 700,000 does not.
             */
            private fun wasSentRecently(
                nowMillis: Long,
                method: ContactMethod,
                challenges: Map<ContactMethod, SentVerificationChallenge>,
            ): Boolean {
                // The lookup finds a challenge only when the ContactMethod built from the user's
                // data matches the key stored when the code was sent.
                val challenge = challenges[method]
                return challenge != null && challenge.sentAtEpochMillis > nowMillis - verificationChallengeIsStaleAfterMillis
            }
        }
    }

    public companion object {
        // Challenges sent longer ago than this no longer count as recently sent
        public val verificationChallengeIsStaleAfterMillis: Long = 5.minutes.inWholeMilliseconds
    }
}
