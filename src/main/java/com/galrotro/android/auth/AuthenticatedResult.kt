package com.galrotro.android.auth

import com.galrotro.api.model.AuthUser
import com.galrotro.api.model.auth.AccessToken

/**
 * What a successful sign-in yields: the access token and the user it belongs to.
 */
public data class AuthenticatedResult(
    val accessToken: AccessToken,
    val authUser: AuthUser,
)
