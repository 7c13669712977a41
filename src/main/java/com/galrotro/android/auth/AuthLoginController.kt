/*
 * Declares the authentication operations as RxJava Singles typed as SingleObserveOn, so each call
 * completes once with either a result or an error. Passwords, codes and tokens are passed as
 * ProtectedString, while the email stays a plain String.
 */
package com.galrotro.android.auth

import com.galrotro.android.authorized_redirector.controller.AuthSingleUseTokenController
import com.galrotro.domain.common.model.auth.AccessToken
import com.galrotro.domain.common.model.user.AuthUser
import com.galrotro.domain.common.constraint.ProtectedString

import io.reactivex.internal.operators.single.SingleObserveOn

public interface AuthLoginController : AuthSingleUseTokenController {

    //region EMAIL/PASSWORD/ONE-TIME-PASSWORD

    public fun loginEmailPassword(
        email: String,
        password: ProtectedString,
    ): SingleObserveOn<AuthenticatedResult>

    /**
     * Both the magic-link client token and the one-time password are required, and the result type
     * matches the email/password login.
     */
    public fun loginOneTimePassword(
        magicLinkOneTimePasswordClientToken: ProtectedString,
        oneTimePassword: ProtectedString,
    ): SingleObserveOn<AuthenticatedResult>

    /**
     * The result is typed as star, so callers can rely only on success or error and not on a
     * value; register behaves the same way.
     */
    public fun addPassword(
        accessToken: AccessToken,
        email: String,
        password: ProtectedString,
    ): SingleObserveOn<*>

    public fun register(
        email: String,
        password: ProtectedString,
    ): SingleObserveOn<*>

    public fun getUser(
        accessToken: AccessToken,
    ): SingleObserveOn<AuthUser>

    //endregion

    public fun loginSingleUseToken(
        singleUseToken: ProtectedString,
    ): SingleObserveOn<AuthenticatedResult>

    //region TWO-FACTOR-VERIFICATION

    public fun loginTwoFactor(
        twoFactorToken: ProtectedString,
        code: ProtectedString,
    ): SingleObserveOn<AuthenticatedResult>

    //endregion
}
