package com.galrotro.twofactor.data.repository

import com.galrotro.twofactor.core.repository.SentTwoFactorVerificationChallengesRepository
import kotlinx.coroutines.flow.MutableStateFlow

class InMemorySentTwoFactorChallengesRepository : SentTwoFactorVerificationChallengesRepository {
    /**
     * Kept only in memory and starts empty, so each instance begins clean.
     */
    val sentChallengesStateFlow = MutableStateFlow<Map<Any, Any>>(emptyMap())
}
