/*
 * Keeps the latest sent verification challenge for each contact method in memory and exposes the
 * whole map as a state flow that observers collect.
 */
package com.galrotro.twofactor.data.repository

import com.galrotro.domain.common.identifier.ContactMethod
import com.galrotro.twofactor.core.entity.SentVerificationChallenge
import com.galrotro.twofactor.core.repository.SentTwoFactorVerificationChallengesRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

class InMemorySentTwoFactorChallengesRepository : SentTwoFactorVerificationChallengesRepository {
    override val sentChallengesStateFlow = MutableStateFlow<Map<ContactMethod, SentVerificationChallenge>>(emptyMap())

    override suspend fun observeSentVerificationChallenges(): Flow<Map<ContactMethod, SentVerificationChallenge>> =
        sentChallengesStateFlow

    override suspend fun trackSentVerificationChallenge(challenge: SentVerificationChallenge) {
        // Builds a new map with this entry added, replacing any earlier challenge for the same
        // contact method, and assigns it so collectors see the change.
        sentChallengesStateFlow.value += challenge.contactMethod to challenge
    }
}
