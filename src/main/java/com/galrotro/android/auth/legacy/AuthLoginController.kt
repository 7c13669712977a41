/*
 * Adds user lookup by access token, several login flows and registration to the single-use token
 * contract it extends. Each call returns a star-projected SingleObserveOn, so this interface does
 * not fix the type that is emitted.
 */
package com.galrotro.android.auth.legacy

import com.galrotro.android.authorized_redirector.controller.AuthSingleUseTokenController
import com.galrotro.domain.common.constraint.ProtectedString
import com.galrotro.domain.common.model.auth.AccessToken
import io.reactivex.internal.operators.single.SingleObserveOn

/**
 * Control authentication of a user
 */
interface AuthLoginController : AuthSingleUseTokenController {

    fun getUser(accessToken: AccessToken): SingleObserveOn<*>

    fun loginEmailPassword(email: String, password: ProtectedString): SingleObserveOn<*>

    fun loginSingleUseToken(token: ProtectedString): SingleObserveOn<*>

    /**
     * The one-time password comes before the email, and the email is a ProtectedString here,
     * unlike in loginEmailPassword and register.
     */
    fun loginOneTimePassword(oneTimePassword: ProtectedString, email: ProtectedString): SingleObserveOn<*>

    fun loginTwoFactor(twoFactorToken: ProtectedString, twoFactorCode: ProtectedString): SingleObserveOn<*>

    fun register(email: String, password: ProtectedString): SingleObserveOn<*>
}
