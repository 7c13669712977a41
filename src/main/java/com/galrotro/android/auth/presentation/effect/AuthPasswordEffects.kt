/*
 * Turns password sign-in, two-factor password sign-in and password-reset requests into effects for
 * the auth screen. Each public method returns a suspend lambda that runs in a coroutine scope and
 * receives a `respond` callback. The lambda calls `AuthLoginRepository`, then maps the outcome to
 * one `AuthMessage`. Failures are sorted by their `GalroTroAuthApiFailureDomain.Failure` subtype,
 * and most of them share the `toPasswordLoginFailed` mapping. The methods share no state beyond
 * the injected repository.
 */
package com.galrotro.android.auth.presentation.effect

import com.galrotro.android.auth.core.repository.AuthLoginRepository
import com.galrotro.android.auth.presentation.AuthMessage
import com.galrotro.android.auth.presentation.failure.toUiErrorPair
import com.galrotro.domain.common.constraint.ProtectedString
import com.galrotro.domain.common.failure.domain.GalroTroAuthApiFailureDomain
import com.galrotro.domain.common.model.error.ErrorCode
import com.galrotro.java.tracker.TsmEnumUserLoginCredentialSource
import dev.zacsweers.metro.Inject
import kotlinx.coroutines.CoroutineScope

/**
 * Side effects related to password API calls
 */
@Inject
internal class AuthPasswordEffects(
    private val authLoginRepository: AuthLoginRepository,
) {

    /**
     * Each failure subtype maps to one message. For `UserLoginRequiresVerification`, only the
     * first error is used, so an empty error list gives a `OneTimePasswordRequired` with null code
     * and null message.
     */
    fun authenticatePassword(
        password: ProtectedString,
        email: String,
    ): suspend CoroutineScope.((AuthMessage) -> Unit) -> Unit = { respond ->
        executeWithMinimumDelay(600) {
            // The repository call is wrapped in `executeWithMinimumDelay` with 600, and its
            // `Either` result is folded below.
            authLoginRepository.authenticatePassword(email, password)
        }
            .fold(
                ifLeft = { failure ->
                    when (failure) {
                        is GalroTroAuthApiFailureDomain.Failure.ApiDrivenErrorMessage -> {
                            // `error` is nullable, so an API message with no error object falls to
                            // the else branch and is reported as an ordinary login failure.
                            if (failure.error?.code == ErrorCode.FORCED_PASSWORD_EXPIRED.code) {
                                // `toUiErrorPair` yields the message first and the code second,
                                // and the destructuring follows that order.
                                val (uiErrorMessage, uiErrorCode) = failure.toUiErrorPair()
                                // The email is passed back as `existingEmail` so the
                                // one-time-password step keeps the address already entered.
                                respond(
                                    AuthMessage.Password.OneTimePasswordRequired(
                                        errorCode = uiErrorCode,
                                        existingEmail = email,
                                        errorMessage = uiErrorMessage
                                    )
                                )
                            } else {
                                // Any other API-driven message, such as one with a different code,
                                // ends in the same failure message as HTTP, timeout and unknown
                                // errors.
                                respond(failure.toPasswordLoginFailed())
                            }
                        }
                        is GalroTroAuthApiFailureDomain.Failure.HttpErrorCode -> respond(failure.toPasswordLoginFailed())
                        is GalroTroAuthApiFailureDomain.Failure.NetworkTimeout -> respond(failure.toPasswordLoginFailed())
                        is GalroTroAuthApiFailureDomain.Failure.Unknown -> respond(failure.toPasswordLoginFailed())
                        is GalroTroAuthApiFailureDomain.Failure.TwoFactorAuthRequired -> respond(
                            AuthMessage.TwoFactor.TwoFactorAuthRequired(
                                authApiErrorData = failure.data,
                                credentialSource =  TsmEnumUserLoginCredentialSource.MANUAL_INPUT
                            )
                        )
                        is GalroTroAuthApiFailureDomain.Failure.UserLoginRequiresVerification -> respond(
                            AuthMessage.Password.OneTimePasswordRequired(
                                errorCode = failure.errors.firstOrNull()?.code?.toLong(),
                                existingEmail = email,
                                errorMessage = failure.errors.firstOrNull()?.message
                            )
                        )
                    }
                },
                ifRight = { authenticatedUser ->
                    respond(
                        AuthMessage.Completion.LoginAuthenticated(
                            emailUsername = authenticatedUser.email,
                            credentialSource = TsmEnumUserLoginCredentialSource.MANUAL_INPUT,
                            twofaMode = null,
                        )
                    )
                }
            )
    }

    /**
     * Unlike `authenticatePassword`, every failure here, two-factor or verification subtypes
     * included, becomes `PasswordLoginFailed`.
     */
    fun authenticateTwoFaPassword(
        loginToken: ProtectedString,
        password: ProtectedString,
    ): suspend CoroutineScope.((AuthMessage) -> Unit) -> Unit = { respond ->
        executeWithMinimumDelay(600) {
            // The login token from the earlier two-factor challenge is sent along with the
            // password.
            authLoginRepository.authenticateTwoFaPassword(loginToken, password)
        }
            .fold(
                ifLeft = { failure -> respond(failure.toPasswordLoginFailed()) },
                ifRight = { user ->
                    respond(
                        AuthMessage.Completion.LoginAuthenticated(
                            emailUsername = user.email,
                            credentialSource = TsmEnumUserLoginCredentialSource.MANUAL_INPUT,
                            twofaMode = null,
                        )
                    )
                }
            )
    }

    /**
     * `PasswordResetSent` is sent once `resetPassword` returns. If the call throws, the exception
     * leaves the lambda and no message is sent.
     */
    fun resetPassword(
        email: String,
    ): suspend CoroutineScope.((AuthMessage) -> Unit) -> Unit = { respond ->
        authLoginRepository.resetPassword(email)
        respond(AuthMessage.Password.PasswordResetSent)
    }

    /**
     * Shared by both sign-in effects, so the two paths build login-failure messages the same way.
     */
    private fun GalroTroAuthApiFailureDomain.Failure.toPasswordLoginFailed() =
        this.toUiErrorPair()
            .let { (uiErrorMessage, uiErrorCode) ->
                AuthMessage.Password.PasswordLoginFailed(uiErrorMessage, uiErrorCode)
            }

}
