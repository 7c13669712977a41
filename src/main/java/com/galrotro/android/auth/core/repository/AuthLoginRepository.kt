/*
 * Declares each sign-in and sign-up path: password, one-time password, SMS code, two-factor steps
 * keyed by a login token, single-use token, registration with or without a password, and password
 * reset. Failure types are not uniform: the password, one-time password, SMS and two-factor
 * password calls fail with an auth failure, the single-use token login with a restricted failure,
 * and the rest, including the two-factor code step, with a general API failure.
 */
package com.galrotro.android.auth.core.repository

import arrow.core.Either
import com.galrotro.android.auth.core.entity.OtpAuthentication
import com.galrotro.api.model.auth.OneTimePasswordResponse
import com.galrotro.api.model.response.DisableTwoFAResponse
import com.galrotro.api.model.response.ResendTwoFALoginResponse
import com.galrotro.domain.common.constraint.ProtectedString
import com.galrotro.domain.common.failure.domain.GalroTroApiFailureDomain
import com.galrotro.domain.common.failure.domain.GalroTroAuthApiFailureDomain
import com.galrotro.domain.common.failure.domain.GalroTroRestrictedApiFailureDomain
import com.galrotro.domain.common.model.auth.AccessToken
import com.galrotro.domain.common.model.auth.OneTimePasswordMode
import com.galrotro.domain.common.model.user.AuthUser

/**
 * Sign-in, sign-up and two-factor calls; every failure comes back as a left, never thrown.
 */
public interface AuthLoginRepository {
    public suspend fun authenticatePassword(email: String, password: ProtectedString,): Either<GalroTroAuthApiFailureDomain.Failure, AuthUser>

    /**
     * Needs both a client and a server token and yields an OtpAuthentication rather than a user,
     * as does authenticateSmsOtp.
     */
    public suspend fun authenticateOneTimePassword(email: String, clientToken: ProtectedString, serverToken: ProtectedString,): Either<GalroTroAuthApiFailureDomain.Failure, OtpAuthentication>

    public suspend fun authenticateSmsOtp(email: String, smsCode: ProtectedString,): Either<GalroTroAuthApiFailureDomain.Failure, OtpAuthentication>

    public suspend fun authenticateTwoFaPassword(loginToken: ProtectedString, password: ProtectedString,): Either<GalroTroAuthApiFailureDomain.Failure, AuthUser>

    public suspend fun authenticateTwoFactorAuthCode(loginToken: ProtectedString, code: ProtectedString,): Either<GalroTroApiFailureDomain.Failure, AuthUser>

    public suspend fun disableTwoFactorAuth(token: ProtectedString, code: ProtectedString,): Either<GalroTroApiFailureDomain.Failure, DisableTwoFAResponse>

    public suspend fun loginSingleUseToken(token: ProtectedString,): Either<GalroTroRestrictedApiFailureDomain.Failure, AuthUser>

    /**
     * phoneNumber, promoCode and addPasswordToken may be null; a successful call yields the new
     * user.
     */
    public suspend fun register(email: String, firstName: String, lastName: String, password: ProtectedString, phoneNumber: String?, promoCode: String?, addPasswordToken: AccessToken?,): Either<GalroTroApiFailureDomain.Failure, AuthUser>

    /**
     * Creates an account without a password and returns only Unit, so no user comes back.
     */
    public suspend fun registerPasswordless(email: String, firstName: String, lastName: String, phoneNumber: String?, promoCode: String?,): Either<GalroTroApiFailureDomain.Failure, Unit>

    public suspend fun requestOneTimePassword(email: String, mode: OneTimePasswordMode,): Either<GalroTroApiFailureDomain.Failure, OneTimePasswordResponse>

    /**
     * Takes the same login token as the two-factor sign-in steps.
     */
    public suspend fun resendTwoFactorLoginSms(loginToken: ProtectedString): Either<GalroTroApiFailureDomain.Failure, ResendTwoFALoginResponse>

    public suspend fun resetPassword(email: String): Either<GalroTroApiFailureDomain.Failure, Unit>
}
