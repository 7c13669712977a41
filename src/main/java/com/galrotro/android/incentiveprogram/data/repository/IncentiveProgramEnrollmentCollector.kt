package com.galrotro.android.incentiveprogram.data.repository

import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector for the logged-in user id stream.
 *
 * On anonymous we call [IncentiveProgramRepositoryImpl.signOut]. On signed-in, the action depends on
 * whether the program is enabled: enabled → [IncentiveProgramRepositoryImpl.signIn],
 * disabled → [IncentiveProgramRepositoryImpl.stopFollowing].
 */
internal class IncentiveProgramEnrollmentCollector(
    private val repository: IncentiveProgramRepositoryImpl,
) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        // A null id means anonymous, so sign-out runs whether or not the program is enabled.
        if (value == null) {
            repository.signOut()
        } else if (repository.isIncentiveProgramEnabled()) {
            repository.signIn(value)
        } else {
            repository.stopFollowing()
        }
    }
}
