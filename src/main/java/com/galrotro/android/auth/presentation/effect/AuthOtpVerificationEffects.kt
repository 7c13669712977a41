/*
 * Builds the effects for one-time-password login: each public method returns a suspending lambda
 * that, given a dispatch callback, calls AuthLoginRepository once and dispatches exactly one
 * AuthMessage for the outcome. Repository results are Either values, with Right mapped to success
 * messages and Left to failure messages. Both authenticate methods map success the same way. They
 * send every failure other than TwoFactorAuthRequired through the companion helper, which must
 * never receive that case.
 */
package com.galrotro.android.auth.presentation.effect

import arrow.core.Either
import com.galrotro.android.auth.core.entity.OtpAuthentication
import com.galrotro.android.auth.core.repository.AuthLoginRepository
import com.galrotro.android.auth.presentation.AuthMessage
import com.galrotro.android.auth.presentation.failure.toUiErrorPair
import com.galrotro.domain.common.constraint.ProtectedString
import com.galrotro.domain.common.failure.domain.GalroTroAuthApiFailureDomain
import com.galrotro.domain.common.model.auth.OneTimePasswordMode
import com.galrotro.domain.common.model.auth.TwoFactorAuthMode
import com.galrotro.java.tracker.TsmEnumUserLoginCredentialSource
import dev.zacsweers.metro.Inject
import kotlinx.coroutines.CoroutineScope

/**
 * Holds only the injected repository. Each call builds a fresh lambda, and nothing runs until the
 * caller invokes it inside a CoroutineScope with a dispatch function.
 */
class AuthOtpVerificationEffects @Inject constructor(
    private val authLoginRepository: AuthLoginRepository,
) {

    /**
     * Requests delivery of a one-time password to [email].
     * Resolves with [AuthMessage.OtpVerification.EmailOneTimePasswordSent] on success, or
     * [AuthMessage.OtpVerification.EmailOneTimePasswordRequestFailed] on failure.
     *
     * @param isResend `true` when the user is requesting another code, `false` for the initial request.
     */
    fun requestEmailOneTimePassword(
        email: String,
        isResend: Boolean = false,
        minimumDelayMillis: Long = 600L,
    ): suspend CoroutineScope.((AuthMessage) -> Unit) -> Unit = { dispatch ->
        val result = executeWithMinimumDelay(minDelay = minimumDelayMillis) {
            // The request is always made in EMAIL mode. The clientToken carried in the success
            // message has the same type that authenticateEmailOtp takes, and minimumDelayMillis
            // defaults to the same 600 ms the authenticate methods fix.
            authLoginRepository.requestOneTimePassword(
                email = email,
                mode = OneTimePasswordMode.EMAIL,
            )
        }

        dispatch(
            when (result) {
                is Either.Right -> AuthMessage.OtpVerification.EmailOneTimePasswordSent(
                    email = email,
                    clientToken = result.b.clientToken,
                    isResend = isResend,
                    canUsePassword = result.b.canUsePassword,
                )

                is Either.Left -> AuthMessage.OtpVerification.EmailOneTimePasswordRequestFailed(
                    email = email,
                    errorMessage = result.a.toUiErrorPair().first,
                )
            },
        )
    }

    /**
     * Passes the user's code to the repository as serverToken, together with the clientToken from
     * the request step. Every resulting message is tagged EMAIL_OTP.
     */
    fun authenticateEmailOtp(
        email: String,
        clientToken: ProtectedString,
        code: ProtectedString,
    ): suspend CoroutineScope.((AuthMessage) -> Unit) -> Unit = { dispatch ->
        val result = executeWithMinimumDelay(minDelay = 600L) {
            authLoginRepository.authenticateOneTimePassword(
                email = email,
                clientToken = clientToken,
                serverToken = code,
            )
        }
        val credentialSource = TsmEnumUserLoginCredentialSource.EMAIL_OTP

        dispatch(
            when (result) {
                is Either.Left -> {
                    // Here TwoFactorAuthRequired always leads to the generic two-factor step with
                    // the server's error data, whatever its mode. Any other failure becomes
                    // OtpLoginFailed.
                    when (val failure = result.a) {
                        is GalroTroAuthApiFailureDomain.Failure.TwoFactorAuthRequired -> AuthMessage.TwoFactor.TwoFactorAuthRequired(
                            authApiErrorData = failure.data,
                            credentialSource = credentialSource,
                        )

                        else -> failure.toOtpLoginFailedMessage(credentialSource)
                    }
                }

                is Either.Right -> {
                    // Both success shapes end in LoginAuthenticated with no 2FA mode.
                    // addPasswordToken is null for an existing user and carries the repository's
                    // token when sign-up is required.
                    when (val authentication = result.b) {
                        is OtpAuthentication.Authenticated -> AuthMessage.Completion.LoginAuthenticated(
                            emailUsername = authentication.authUser.email,
                            credentialSource = credentialSource,
                            twofaMode = null,
                            addPasswordToken = null,
                        )

                        is OtpAuthentication.SignUpRequired -> AuthMessage.Completion.LoginAuthenticated(
                            emailUsername = authentication.email,
                            credentialSource = credentialSource,
                            twofaMode = null,
                            addPasswordToken = authentication.addPasswordToken,
                        )
                    }
                }
            },
        )
    }

    /**
     * Has the same shape as authenticateEmailOtp but checks an SMS code for the given email and
     * tags messages SMS_OTP.
     */
    fun authenticateSmsOtp(
        smsCode: ProtectedString,
        email: String,
    ): suspend CoroutineScope.((AuthMessage) -> Unit) -> Unit = { dispatch ->
        val result = executeWithMinimumDelay(minDelay = 600L) {
            authLoginRepository.authenticateSmsOtp(
                email = email,
                smsCode = smsCode,
            )
        }
        val credentialSource = TsmEnumUserLoginCredentialSource.SMS_OTP

        dispatch(
            when (result) {
                is Either.Left -> {
                    when (val failure = result.a) {
                        is GalroTroAuthApiFailureDomain.Failure.TwoFactorAuthRequired -> {
                            // Unlike the email path, the mode picks the next step. PASSWORD
                            // becomes a password prompt that reuses the server's loginToken, while
                            // APP and SMS go to the two-factor step. As an expression, this when
                            // must name every TwoFactorAuthMode value to compile.
                            when (failure.data.twoFactorAuthMode) {
                                TwoFactorAuthMode.PASSWORD -> AuthMessage.Password.PasswordLoginRequired(
                                    loginToken = failure.data.loginToken,
                                    email = email,
                                )

                                TwoFactorAuthMode.APP,
                                TwoFactorAuthMode.SMS,
                                -> AuthMessage.TwoFactor.TwoFactorAuthRequired(
                                    authApiErrorData = failure.data,
                                    credentialSource = credentialSource,
                                )
                            }
                        }

                        else -> failure.toOtpLoginFailedMessage(credentialSource)
                    }
                }

                is Either.Right -> {
                    // The mapping matches the email flow apart from the SMS_OTP credential source.
                    when (val authentication = result.b) {
                        is OtpAuthentication.Authenticated -> AuthMessage.Completion.LoginAuthenticated(
                            emailUsername = authentication.authUser.email,
                            credentialSource = credentialSource,
                            twofaMode = null,
                            addPasswordToken = null,
                        )

                        is OtpAuthentication.SignUpRequired -> AuthMessage.Completion.LoginAuthenticated(
                            emailUsername = authentication.email,
                            credentialSource = credentialSource,
                            twofaMode = null,
                            addPasswordToken = authentication.addPasswordToken,
                        )
                    }
                }
            },
        )
    }

    private companion object {
        /**
         * Keeps whatever detail each variant has. ApiDrivenErrorMessage keeps its message and
         * code, both null when error is null. HttpErrorCode keeps only its code, so a code of 429
         * gives errorMessage null and errorCode 429L. Verification-required, timeout and unknown
         * failures keep neither.
         */
        fun GalroTroAuthApiFailureDomain.Failure.toOtpLoginFailedMessage(
            credentialSource: TsmEnumUserLoginCredentialSource,
        ): AuthMessage.OtpVerification.OtpLoginFailed = when (this) {
            is GalroTroAuthApiFailureDomain.Failure.ApiDrivenErrorMessage -> AuthMessage.OtpVerification.OtpLoginFailed(
                errorMessage = error?.message,
                errorCode = error?.code?.toLong(),
                credentialSource = credentialSource,
            )

            is GalroTroAuthApiFailureDomain.Failure.HttpErrorCode -> AuthMessage.OtpVerification.OtpLoginFailed(
                errorMessage = null,
                errorCode = code.toLong(),
                credentialSource = credentialSource,
            )

            is GalroTroAuthApiFailureDomain.Failure.UserLoginRequiresVerification,
            is GalroTroAuthApiFailureDomain.Failure.NetworkTimeout,
            is GalroTroAuthApiFailureDomain.Failure.Unknown,
            -> AuthMessage.OtpVerification.OtpLoginFailed(
                errorMessage = null,
                errorCode = null,
                credentialSource = credentialSource,
            )

            is GalroTroAuthApiFailureDomain.Failure.TwoFactorAuthRequired -> {
                // error throws IllegalStateException, so a caller that skips its own two-factor
                // check fails inside the effect lambda and dispatches nothing.
                error("TwoFactorAuthRequired must be handled before delegating to this helper")
            }
        }
    }
}
