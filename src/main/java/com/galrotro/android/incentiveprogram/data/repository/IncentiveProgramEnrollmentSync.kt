/*
 * Feeds each change of the signed-in user id, or null when signed out, to
 * IncentiveProgramEnrollmentCollector.
 */
package com.galrotro.android.incentiveprogram.data.repository

import com.galrotro.android.auth.data.repository.AuthRepositoryImpl
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/**
 * Suspends while the auth flow keeps emitting; distinctUntilChanged drops a repeated id, so the
 * same user causes no second sign-in.
 */
internal suspend fun IncentiveProgramRepositoryImpl.observeEnrollment() {
    // Cast to the concrete AuthRepositoryImpl for its observeAuthUser().
    (authRepository as AuthRepositoryImpl)
        .observeAuthUser()
        .map { it?.id }
        .distinctUntilChanged()
        .collect(IncentiveProgramEnrollmentCollector(this))
}
