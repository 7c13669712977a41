package com.galrotro.android.auth.core.repository

import com.galrotro.domain.common.constraint.ProtectedString
import com.galrotro.domain.common.model.auth.OAuthSessionContext
import kotlinx.coroutines.flow.Flow

interface OAuthSessionContextRepository {

    /**
     * Emits the code verifier stored for *the current authentication session*.
     */
    fun observeCodeVerifier(): Flow<ProtectedString?>

    /**
     * Emits the code challenge stored for *the current authentication session*.
     */
    fun observeCodeChallenge(): Flow<ProtectedString?>

    /**
     * Generation and storage are separate calls; NewAuthenticationSessionLogic persists the
     * generated values through the two setters below.
     */
    fun generateOAuthSessionContext(): OAuthSessionContext

    suspend fun setCodeVerifier(v: ProtectedString)

    suspend fun setCodeChallenge(v: ProtectedString)
}
