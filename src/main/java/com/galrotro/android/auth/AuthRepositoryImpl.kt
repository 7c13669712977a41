/*
 * Converts the RxJava auth-user updates from AuthController into a coroutine Flow, then wraps that
 * flow so each Option value arrives as a nullable user.
 */
package com.galrotro.android.auth

import com.galrotro.android.contract.AuthController

import javax.inject.Inject

import kotlinx.coroutines.rx2.asFlow

class AuthRepositoryImpl @Inject constructor(
    private val authController: AuthController,
) : AuthRepository {

    override fun observeAuthUser(): AuthUserFlow {
        return authController.authUserUpdates().asFlow().let(::AuthUserFlow)
    }
}
