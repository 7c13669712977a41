/*
 * Creates a fresh OAuth session context through the repository and stores its verifier and
 * challenge before returning it, so the stored pair matches the returned context.
 */
package com.galrotro.android.auth.core.logic

import com.galrotro.android.auth.core.repository.OAuthSessionContextRepository
import com.galrotro.domain.common.model.auth.OAuthSessionContext

/**
 * Generates a new OAuth session context and stores its code verifier and code challenge
 */
interface NewAuthenticationSessionLogic {
    suspend operator fun invoke(): OAuthSessionContext

    class Impl(
        private val oAuthSessionContextRepository: OAuthSessionContextRepository,
    ) : NewAuthenticationSessionLogic {
        override suspend fun invoke(): OAuthSessionContext {
            val context = oAuthSessionContextRepository.generateOAuthSessionContext()
            // The verifier is written before the challenge. If either write throws, the caller
            // gets no context, and only the earlier write remains.
            oAuthSessionContextRepository.setCodeVerifier(context.codeVerifier)
            oAuthSessionContextRepository.setCodeChallenge(context.codeChallenge)
            return context
        }
    }
}
