/*
 * Turns each one-time-password step of the SMS sign-in screen into a suspend effect that calls
 * AuthLoginRepository, then reports the outcome through the supplied send callback. Each public
 * method returns a lambda. The lambda ignores its CoroutineScope, wraps the repository call in
 * executeWithMinimumDelay with 600L, and maps the Either result to exactly one SmsAuthMessage.
 * Failures go through the private toOtpLoginFailedMessage helper. Each caller must first pull out
 * TwoFactorAuthRequired, because the helper throws on that case.
 */
package com.galrotro.android.auth.presentation.smsauth.effect

import arrow.core.Either
import com.galrotro.android.auth.core.entity.OtpAuthentication
import com.galrotro.android.auth.core.repository.AuthLoginRepository
import com.galrotro.android.auth.presentation.effect.executeWithMinimumDelay
import com.galrotro.android.auth.presentation.failure.toUiErrorPair
import com.galrotro.android.auth.presentation.smsauth.SmsAuthMessage
import com.galrotro.domain.common.constraint.ProtectedString
import com.galrotro.domain.common.failure.domain.GalroTroAuthApiFailureDomain
import com.galrotro.domain.common.model.auth.OneTimePasswordMode
import com.galrotro.domain.common.model.auth.TwoFactorAuthMode
import com.galrotro.java.tracker.TsmEnumUserLoginCredentialSource
import kotlinx.coroutines.CoroutineScope

/**
 * Has no state of its own beyond the repository, so one instance can build any number of
 * independent effects.
 */
internal class SmsAuthOtpVerificationEffects(
    private val authLoginRepository: AuthLoginRepository,
) {
    // region Generic OTP code authentication
    fun authenticateEmailOtp(
        email: String,
        clientToken: ProtectedString,
        code: ProtectedString,
    ): suspend (CoroutineScope, (SmsAuthMessage) -> Unit) -> Unit = { _, send ->
        val result = executeWithMinimumDelay(600L) {
            // The code the user entered goes in as serverToken, next to the clientToken from the
            // earlier email request.
            authLoginRepository.authenticateOneTimePassword(
                email = email,
                clientToken = clientToken,
                serverToken = code,
            )
        }
        val loginCredentialSource = TsmEnumUserLoginCredentialSource.EMAIL_OTP

        send(
            when (result) {
                is Either.Left -> {
                    // TwoFactorAuthRequired is matched here before any other failure, since
                    // toOtpLoginFailedMessage raises an error for it.
                    when (val failure = result.a) {
                        is GalroTroAuthApiFailureDomain.Failure.TwoFactorAuthRequired -> {
                            // The email flow does not look at twoFactorAuthMode, so every mode,
                            // PASSWORD included, leads to the two-factor step.
                            SmsAuthMessage.TwoFactor.TwoFactorAuthRequired(
                                authApiErrorData = failure.data,
                                credentialSource = loginCredentialSource,
                            )
                        }

                        else -> failure.toOtpLoginFailedMessage(loginCredentialSource)
                    }
                }

                is Either.Right -> {
                    // The email comes from the OtpAuthentication.email extension and can be null.
                    // twofaMode is null because no second factor was completed.
                    SmsAuthMessage.Completion.LoginAuthenticated(
                        emailUsername = result.b.email,
                        credentialSource = loginCredentialSource,
                        twofaMode = null,
                    )
                }
            }
        )
    }
    // endregion

    // region SMS OTP code authentication

    fun authenticateSmsOtp(
        smsCode: ProtectedString,
        email: String,
    ): suspend (CoroutineScope, (SmsAuthMessage) -> Unit) -> Unit = { _, send ->
        val result = executeWithMinimumDelay(600L) {
            authLoginRepository.authenticateSmsOtp(
                email = email,
                smsCode = smsCode,
            )
        }
        val loginCredentialSource = TsmEnumUserLoginCredentialSource.SMS_OTP

        send(
            when (result) {
                is Either.Left -> {
                    // The order of checks matches the email flow, but the two-factor case then
                    // branches on its mode.
                    when (val failure = result.a) {
                        is GalroTroAuthApiFailureDomain.Failure.TwoFactorAuthRequired -> {
                            // The when is exhaustive over TwoFactorAuthMode. A new mode will fail
                            // to compile until it is routed here.
                            when (failure.data.twoFactorAuthMode) {
                                // APP and SMS both need a second code, so they share one message.
                                TwoFactorAuthMode.APP, TwoFactorAuthMode.SMS -> {
                                    SmsAuthMessage.TwoFactor.TwoFactorAuthRequired(
                                        authApiErrorData = failure.data,
                                        credentialSource = loginCredentialSource,
                                    )
                                }

                                // A PASSWORD mode switches the user to password login and does not
                                // treat it as a failure.
                                TwoFactorAuthMode.PASSWORD -> {
                                    // The loginToken from the failure data carries on the partly
                                    // finished login. The email passed in is reused because the
                                    // failure does not supply one.
                                    SmsAuthMessage.Password.PasswordLoginRequired(
                                        loginToken = failure.data.loginToken,
                                        email = email,
                                    )
                                }
                            }
                        }

                        else -> failure.toOtpLoginFailedMessage(loginCredentialSource)
                    }
                }

                is Either.Right -> {
                    SmsAuthMessage.Completion.LoginAuthenticated(
                        emailUsername = result.b.email,
                        credentialSource = loginCredentialSource,
                        twofaMode = null,
                    )
                }
            }
        )
    }

    // endregion

    fun requestEmailOneTimePasswordFromSmsFlow(
        email: String,
    ): suspend (CoroutineScope, (SmsAuthMessage) -> Unit) -> Unit = { _, send ->
        when (
            val result = executeWithMinimumDelay(600L) {
                // Asks for an email OTP from inside the SMS flow, for example as a fallback. The
                // mode is fixed to EMAIL.
                authLoginRepository
                    .requestOneTimePassword(
                        email = email,
                        mode = OneTimePasswordMode.EMAIL,
                    )
            }
        ) {
            is Either.Right -> {
                // isResend is false because this is the first email request made from this flow.
                send(
                    SmsAuthMessage.OtpVerification.EmailOneTimePasswordSent(
                        email = email,
                        clientToken = result.b.clientToken,
                        isResend = false,
                    )
                )
            }

            is Either.Left -> {
                // Only the first component of the UI error pair is kept. The second is dropped.
                val (errorMessage) = result.a.toUiErrorPair()
                // The email is sent back with the failure so the screen can still show or retry
                // that address.
                send(
                    SmsAuthMessage.OtpVerification.EmailOneTimePasswordRequestFailed(
                        email = email,
                        errorMessage = errorMessage,
                    )
                )
            }
        }
    }

    // region Helper functions
    // The signed-in user's email, or the email the server asks to sign up with.
    private val OtpAuthentication.email: String?
        get() = when (this) {
            is OtpAuthentication.Authenticated -> authUser.email
            is OtpAuthentication.SignUpRequired -> email
        }

    /**
     * Turns every other failure into OtpLoginFailed with the same credential source, keeping as
     * much error detail as that failure type has.
     */
    private fun GalroTroAuthApiFailureDomain.Failure.toOtpLoginFailedMessage(
        loginCredentialSource: TsmEnumUserLoginCredentialSource,
    ): SmsAuthMessage.OtpVerification.OtpLoginFailed = when (this) {
        is GalroTroAuthApiFailureDomain.Failure.ApiDrivenErrorMessage -> {
            // Both the message and the code are optional. An error with no code gives a null
            // errorCode, and a code is widened to Long.
            SmsAuthMessage.OtpVerification.OtpLoginFailed(
                errorMessage = this.error?.message,
                errorCode = this.error?.code?.toLong(),
                credentialSource = loginCredentialSource,
            )
        }

        is GalroTroAuthApiFailureDomain.Failure.HttpErrorCode -> {
            // An HTTP failure has only a status code, so errorMessage stays null. For example, 429
            // becomes errorCode 429L.
            SmsAuthMessage.OtpVerification.OtpLoginFailed(
                errorMessage = null,
                errorCode = this.code.toLong(),
                credentialSource = loginCredentialSource,
            )
        }

        is GalroTroAuthApiFailureDomain.Failure.UserLoginRequiresVerification,
        is GalroTroAuthApiFailureDomain.Failure.NetworkTimeout,
        is GalroTroAuthApiFailureDomain.Failure.Unknown,
        -> {
            // These failures carry nothing this helper reads, so both fields are null.
            SmsAuthMessage.OtpVerification.OtpLoginFailed(
                errorMessage = null,
                errorCode = null,
                credentialSource = loginCredentialSource,
            )
        }

        is GalroTroAuthApiFailureDomain.Failure.TwoFactorAuthRequired -> {
            // Throws IllegalStateException. Both callers in this class intercept
            // TwoFactorAuthRequired first, so this branch only guards against a new caller that
            // does not.
            error("TwoFactorAuthRequired must be handled before delegating to this helper")
        }
    }
    // endregion
}
