/*
 * Builds deferred two-factor login effects. Each public method captures its arguments and returns
 * a suspend lambda. When that lambda runs in a coroutine scope with a dispatch callback, it calls
 * AuthLoginRepository and turns the Either result into one AuthMessage. A Left value becomes a
 * failure message through toUiErrorPair, and a Right value becomes a success message. Nothing runs
 * until the caller invokes the returned lambda, and the class keeps no state between calls.
 */
package com.galrotro.android.auth.presentation.effect

import arrow.core.Either
import com.galrotro.android.auth.core.repository.AuthLoginRepository
import com.galrotro.android.auth.presentation.AuthMessage
import com.galrotro.android.auth.presentation.failure.toUiErrorPair
import com.galrotro.android.auth.presentation.toTsmEnumUserTwofaMode
import com.galrotro.domain.common.constraint.ProtectedString
import com.galrotro.domain.common.model.auth.TwoFactorAuthMode
import com.galrotro.java.tracker.TsmEnumUserLoginCredentialSource
import dev.zacsweers.metro.Inject
import kotlinx.coroutines.CoroutineScope

/**
 * The repository is the only dependency, and every effect reaches the backend through it.
 */
public class AuthTwoFactorEffects @Inject constructor(
    private val authLoginRepository: AuthLoginRepository,
) {

    /**
     * Authenticates user code for two-factor authentication.
     */
    public fun authenticateTwoFactorAuthCode(
        loginToken: ProtectedString,
        twoFaCode: ProtectedString,
        credentialSource: TsmEnumUserLoginCredentialSource,
        twoFactorAuthMode: TwoFactorAuthMode,
    ): suspend CoroutineScope.(dispatch: (AuthMessage) -> Unit) -> Unit = { dispatch ->
        val result = executeWithMinimumDelay(600L) {
            // The verify call and the disable call are wrapped in executeWithMinimumDelay with 600
            // milliseconds, while resending the SMS calls the repository directly.
            authLoginRepository.authenticateTwoFactorAuthCode(loginToken, twoFaCode)
        }

        val response = when (result) {
            is Either.Left -> {
                // The pair is destructured in order, so the first item is used as the error
                // message and the second as the error code.
                val (errorMessage, errorCode) = result.a.toUiErrorPair()
                // The failure message carries the same credential source and converted mode as a
                // success, so both outcomes report the same context.
                AuthMessage.TwoFactor.TwoFactorAuthFailed(
                    errorMessage = errorMessage,
                    errorCode = errorCode,
                    credentialSource = credentialSource,
                    twofaMode = twoFactorAuthMode.toTsmEnumUserTwofaMode(),
                )
            }

            is Either.Right -> {
                // The email from the successful response becomes the emailUsername reported with
                // LoginAuthenticated.
                AuthMessage.Completion.LoginAuthenticated(
                    emailUsername = result.b.email,
                    credentialSource = credentialSource,
                    twofaMode = twoFactorAuthMode.toTsmEnumUserTwofaMode(),
                )
            }
        }

        dispatch(response)
    }

    /**
     * Disables two-factor authentication.
     */
    public fun disableTwoFactorAuth(
        loginToken: ProtectedString,
        backupCode: ProtectedString,
    ): suspend CoroutineScope.(dispatch: (AuthMessage) -> Unit) -> Unit = { dispatch ->
        val result = executeWithMinimumDelay(600L) {
            authLoginRepository.disableTwoFactorAuth(
                token = loginToken,
                code = backupCode,
            )
        }

        val response = when (result) {
            is Either.Left -> {
                val (errorMessage, errorCode) = result.a.toUiErrorPair()
                AuthMessage.TwoFactor.DisableTwoFactorAuthFailure(
                    errorMessage = errorMessage,
                    errorCode = errorCode,
                )
            }

            is Either.Right -> {
                // A Right result with deleted false still ends as a failure, not as
                // TwoFactorAuthDisabled.
                if (result.b.deleted) {
                    AuthMessage.TwoFactor.TwoFactorAuthDisabled
                } else {
                    // A null message and a null code mark a failure where the call succeeded but
                    // nothing was deleted, so there is no server error to show.
                    AuthMessage.TwoFactor.DisableTwoFactorAuthFailure(
                        errorMessage = null,
                        errorCode = null,
                    )
                }
            }
        }

        dispatch(response)
    }

    /**
     * Request auth code with SMS.
     */
    public fun resendTwoFactorSms(
        loginToken: ProtectedString,
    ): suspend CoroutineScope.(dispatch: (AuthMessage) -> Unit) -> Unit = { dispatch ->
        when (
            val result = authLoginRepository.resendTwoFactorLoginSms(loginToken = loginToken)
        ) {
            is Either.Left -> {
                // Only the message half of the pair is passed on, and the error code is dropped
                // here.
                dispatch(
                    AuthMessage.TwoFactor.ResendTwoFactorSmsFailed(
                        errorMessage = result.a.toUiErrorPair().first,
                    ),
                )
            }

            is Either.Right -> {
                dispatch(
                    AuthMessage.TwoFactor.ResendTwoFactorSmsSucceeded,
                )
            }
        }
    }
}
