/*
 * Models the two outcomes of an OTP login: an authenticated user, or a required sign-up carrying
 * an optional email and a token.
 */
package com.galrotro.android.auth.core.entity

import com.galrotro.domain.common.model.auth.AccessToken
import com.galrotro.domain.common.model.user.AuthUser

public sealed interface OtpAuthentication {
    data class Authenticated(val authUser: AuthUser) : OtpAuthentication
    data class SignUpRequired(val email: String?, val addPasswordToken: AccessToken) : OtpAuthentication
}
