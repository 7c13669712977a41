/*
 * Keeps, in memory, the latest sent verification challenge for each contact method and exposes
 * that map as an observable state flow. Tracking a challenge swaps in a new map holding the entry,
 * and that emits to collectors.
 */
package com.galrotro.twofactor.data.repository

import com.galrotro.twofactor.core.entity.SentVerificationChallenge
import com.galrotro.domain.common.identifier.ContactMethod
import com.galrotro.twofactor.core.repository.SentTwoFactorVerificationChallengesRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

class InMemorySentTwoFactorContactChallengesRepository :
    SentTwoFactorVerificationChallengesRepository {

    override val sentChallengesStateFlow =
        MutableStateFlow<Map<ContactMethod, SentVerificationChallenge>>(emptyMap())

    /**
     * Returns the state flow itself, so a collector first gets the current map and then each later
     * map.
     */
    override suspend fun observeSentVerificationChallenges(): Flow<Map<ContactMethod, SentVerificationChallenge>> =
        sentChallengesStateFlow

    override suspend fun trackSentVerificationChallenge(challenge: SentVerificationChallenge) {
        // The map's plus builds a new map. A second challenge for the same contact method replaces
        // the earlier entry instead of adding one.
        sentChallengesStateFlow.value += challenge.contactMethod to challenge
    }
}
