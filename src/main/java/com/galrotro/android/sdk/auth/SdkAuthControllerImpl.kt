/*
 * Implements the merged auth and logout contract under the LegacySingleton Dagger scope, so that
 * scope shares one instance. User and token state are exposed as RxJava Single and Observable
 * sources, while both setters that take the AuthUser model reject every call.
 */
package com.galrotro.android.sdk.auth

import arrow.core.Option
import com.galrotro.dagger.scope.LegacySingleton
import com.galrotro.domain.common.model.auth.AccessToken
import com.galrotro.domain.common.model.user.AuthUser
import com.galrotro.domain.common.model.user.SgUserId
import io.reactivex.Observable
import io.reactivex.Single

@LegacySingleton
class SdkAuthControllerImpl :
    SdkAuthController {
    override fun logOut(forced: Boolean) {
        TODO("Not yet implemented")
    }

    /**
     * Null means no expiration stream is offered, so consumers must check for it before
     * subscribing.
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
     * Option lets an absent sgUserId arrive as a value inside the Single, not as an error.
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

    /**
     * Throws on every call whatever the arguments, nulls included, so callers must use the
     * SgUser-based replacement named in the message.
     */
    override fun setAuthCredentials(
        token: AccessToken?,
        user: AuthUser?,
    ) {
        throw NotImplementedError("Deprecated in SDK, please use method for SgUser model")
    }

    /**
     * Rejects every call the same way as setAuthCredentials, so an AuthUser update is never
     * applied here.
     */
    override fun setUpdatedUser(user: AuthUser?) {
        throw NotImplementedError("Deprecated in SDK, please use method for SgUser model")
    }
}
