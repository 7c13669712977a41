package com.galrotro.android.auth.presentation

/**
 * Represents a navigation intent for the authentication flow.
 *
 * Carries a [timestamp] so that each request has its own identity.
 */
public data class AuthNavigationRequest(
    public val route: AuthNavRoute,
    public val timestamp: Long,
) {
    public companion object {
        /**
         * Two requests to the same route are unequal unless created in the same millisecond.
         */
        public fun newInstance(route: AuthNavRoute): AuthNavigationRequest = AuthNavigationRequest(
            route = route,
            timestamp = System.currentTimeMillis(),
        )
    }
}
