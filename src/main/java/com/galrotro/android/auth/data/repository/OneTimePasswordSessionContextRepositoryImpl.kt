/*
 * Keeps the one-time-password context in memory and publishes session results through a state flow
 * that starts as null.
 */
package com.galrotro.android.auth.data.repository

import com.galrotro.android.auth.core.repository.OneTimePasswordSessionContext
import com.galrotro.android.auth.core.repository.OneTimePasswordSessionContextRepository
import com.galrotro.android.auth.core.repository.OneTimePasswordSessionResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

class OneTimePasswordSessionContextRepositoryImpl: OneTimePasswordSessionContextRepository {

    /**
     * A plain property with no backing flow, so changing it notifies nobody.
     */
    override var oneTimePasswordSessionContext: OneTimePasswordSessionContext? = null

    /**
     * StateFlow skips values equal to the current one. Since the results are data classes, setting
     * Failure("x") twice emits only once.
     */
    private val _oneTimePasswordSessionResultFlow = MutableStateFlow<OneTimePasswordSessionResult?>(null)
    /**
     * Exposes the same instance typed as a read-only Flow, so collectors cannot push values
     * themselves.
     */
    override val oneTimePasswordSessionResultFlow: Flow<OneTimePasswordSessionResult?> = _oneTimePasswordSessionResultFlow

    override fun setOneTimePasswordSessionResult(result: OneTimePasswordSessionResult?) {
        // New collectors get the latest value at once, including null until a result is set, and
        // setting null clears the stored result.
        _oneTimePasswordSessionResultFlow.value = result
    }
}
