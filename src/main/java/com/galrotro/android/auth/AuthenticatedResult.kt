package com.galrotro.android.auth

import com.galrotro.domain.common.model.auth.AuthResponse
import com.galrotro.domain.common.model.user.AuthUser

/**
 * What a successful sign-in yields: the auth response (carrying the access token) and the user it
 * belongs to, in the pair shape the sign-in screens destructure.
 */
public typealias AuthenticatedResult = Pair<AuthResponse, AuthUser>
