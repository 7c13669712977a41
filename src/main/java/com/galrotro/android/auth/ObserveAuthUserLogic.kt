/*
 * Use case that hands callers the repository's auth-user flow; Impl receives the concrete
 * AuthRepositoryImpl from Dagger but keeps it only as AuthRepository.
 */
package com.galrotro.android.auth

import com.galrotro.domain.common.model.user.AuthUser

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

interface ObserveAuthUserLogic {

    suspend operator fun invoke(): Flow<AuthUser?>

    class Impl @Inject constructor(
        repository: AuthRepositoryImpl
    ) : ObserveAuthUserLogic {

        private val repository: AuthRepository = repository

        // Suspends only by signature, since it returns the flow without collecting it.
        override suspend fun invoke(): Flow<AuthUser?> {
            return repository.observeAuthUser()
        }
    }
}
