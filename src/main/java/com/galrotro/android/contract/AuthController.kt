package com.galrotro.android.contract

import arrow.core.Option
import com.jakewharton.rxrelay2.PublishRelay
import com.galrotro.domain.common.model.auth.AccessToken
import com.galrotro.domain.common.model.user.AuthUser
import io.reactivex.Observable
import io.reactivex.Single

/**
 * The current auth state of the user: the stored (user, token) pair and its updates.
 */
interface AuthController {

    /**
     * Signals that the session expired.
     */
    val authExpirationRelay: PublishRelay<Unit>

    val isLoggedIn: Boolean

    val accessToken: AccessToken?

    fun authUser(): Single<Option<AuthUser>>

    fun authUserUpdates(): Observable<Option<AuthUser>>

    /** The signed-in user, once there is one. */
    fun untilLoggedIn(): Single<AuthUser> = authUserUpdates().filter { it.isDefined() }.map { it.orNull()!! }.firstOrError()

    fun setAuthCredentials(accessToken: AccessToken?, authUser: AuthUser?)

    fun setUpdatedUser(authUser: AuthUser?)

    fun sgUserId(): Single<Option<String>>

    fun updateCredentials(accessToken: AccessToken?, authUser: AuthUser?)
}
