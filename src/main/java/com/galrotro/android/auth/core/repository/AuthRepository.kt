package com.galrotro.android.auth.core.repository

import com.galrotro.domain.common.model.user.AuthUser
import kotlinx.coroutines.flow.Flow

/**
 * The signed-in user and session as seen by the auth controller.
 */
public interface AuthRepository {
    public fun observeAuthUser(): Flow<AuthUser?>

    public fun observeSession(): Flow<Boolean>

    public suspend fun refreshAuthUser()

    public fun isLoggedIn(): Boolean
}
