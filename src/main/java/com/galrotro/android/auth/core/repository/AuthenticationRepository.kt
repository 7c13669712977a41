package com.galrotro.android.auth.core.repository

import arrow.core.Either
import com.galrotro.domain.common.constraint.ProtectedString
import com.galrotro.domain.common.failure.domain.GalroTroRestrictedApiFailureDomain
import com.galrotro.domain.common.model.user.AuthUser
import kotlinx.coroutines.flow.Flow

/**
 * Interface that represents an API for working with the logged in user of the GalroTro
 * application.
 */
public interface AuthenticationRepository {
    /**
     * Determines whether a user is logged in at time of call.
     */
    public fun isLoggedIn(): Boolean

    /**
     * Attempts to exchange an OAuth code, provided as a part of the std Authorization Code grant, for an AuthUser
     * and access credentials that will be used to authenticate further authenticated API calls.
     */
    public suspend fun oAuthCodeExchange(
        code: ProtectedString
    ): Either<GalroTroRestrictedApiFailureDomain.Failure, AuthUser>

    /**
     * Creates a flow of the user taken from the auth user updates. When an update holds no user, a null
     * value will be provided to the subscribed listener.
     */
    public fun observeAuthUser(): Flow<AuthUser?>
}
