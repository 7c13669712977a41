package com.galrotro.android.auth

import com.galrotro.domain.common.model.auth.AccessToken
import com.galrotro.domain.common.model.user.AuthUser

/**
 * What a successful sign-in yields: the access token and the user it belongs to.
 */
public data class AuthenticatedResult(
    val accessToken: AccessToken,
    val authUser: AuthUser,
)
