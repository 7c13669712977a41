/*
 * Declares a store of the most recently sent verification challenges, keyed by contact method. It
 * offers a mutable state flow, a suspend call that returns an observable flow of the same map, and
 * a suspend call that records a newly sent challenge.
 */
package com.galrotro.twofactor.core.repository

import com.galrotro.domain.common.identifier.ContactMethod
import com.galrotro.twofactor.core.entity.SentVerificationChallenge
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The last challenge sent to each contact method, keyed by that method.
 */
interface SentTwoFactorVerificationChallengesRepository {
    val sentChallengesStateFlow: MutableStateFlow<Map<ContactMethod, SentVerificationChallenge>>

    suspend fun observeSentVerificationChallenges(): Flow<Map<ContactMethod, SentVerificationChallenge>>

    suspend fun trackSentVerificationChallenge(challenge: SentVerificationChallenge)
}
