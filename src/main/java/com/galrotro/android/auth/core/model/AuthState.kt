package com.galrotro.android.auth.core.model

import com.galrotro.domain.common.model.user.AuthUser

/**
 * Whether a user is signed in, and which one. Data scoped to a user is keyed by [Authenticated.username].
 */
sealed interface AuthState {
    data class Authenticated(val username: String) : AuthState

    data object NotAuthenticated : AuthState

    companion object {
        /**
         * A missing user, or the logged-out placeholder with no id, is not authenticated. A user
         * without a username is keyed by its id.
         */
        fun of(user: AuthUser?): AuthState =
            if (user == null || user.id.isBlank()) {
                NotAuthenticated
            } else {
                Authenticated(username = user.username?.takeIf { it.isNotBlank() } ?: user.id)
            }
    }
}
