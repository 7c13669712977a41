/*
 * Implements AuthController, exposing the user and access token as RxJava Single and Observable
 * sources, expiration as an optional stream, and credentials through nullable setters.
 */
package com.galrotro.android.sdk.auth

import arrow.core.Option
import com.galrotro.android.contract.AuthController
import com.galrotro.domain.common.model.auth.AccessToken
import com.galrotro.domain.common.model.user.AuthUser
import com.galrotro.domain.common.model.user.SgUserId
import io.reactivex.Observable
import io.reactivex.Single

class InMemoryAuthController : AuthController {
    /**
     * Returns null instead of an Observable, so callers get no expiration stream and must handle
     * null before subscribing.
     */
    override fun authExpiration(): Observable<Unit>? {
        return null
    }

    override fun isLoggedIn(): Boolean {
        TODO("Not yet implemented")
    }

    override fun authUser(): Single<AuthUser> {
        TODO("Not yet implemented")
    }

    override fun authUserUpdates(): Observable<AuthUser> {
        TODO("Not yet implemented")
    }

    /**
     * The Option inside the Single lets an absent sgUserId be reported as a value, not as an
     * error.
     */
    override fun sgUserId(): Single<Option<SgUserId>> {
        TODO("Not yet implemented")
    }

    override fun notifyAuthExpiration() {
        TODO("Not yet implemented")
    }

    /**
     * Synchronous, nullable counterpart of accessToken, which delivers the token through a Single.
     */
    override fun getAccessToken(): AccessToken? {
        TODO("Not yet implemented")
    }

    override fun accessToken(): Single<AccessToken> {
        TODO("Not yet implemented")
    }

    override fun accessTokenUpdates(): Observable<AccessToken?> {
        TODO("Not yet implemented")
    }

    override fun setAuthCredentials(token: AccessToken?, user: AuthUser?) {
        TODO("Not yet implemented")
    }

    override fun setUpdatedUser(user: AuthUser?) {
        TODO("Not yet implemented")
    }
}
