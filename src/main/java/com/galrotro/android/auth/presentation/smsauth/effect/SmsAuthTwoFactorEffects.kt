/*
 * Builds suspendable effect lambdas for the SMS two-factor login flow, each taking an output
 * callback and reporting one SmsAuthMessage per call. Each effect calls AuthLoginRepository, maps
 * an Either.Left through toUiErrorPair into a failure message, and maps an Either.Right into a
 * success message. Authenticate and disable run inside executeWithMinimumDelay(600L), while resend
 * calls the repository directly. Every effect force-unwraps loginToken, so it must be non-null by
 * the time the returned lambda runs.
 */
package com.galrotro.android.auth.presentation.smsauth.effect

import arrow.core.Either
import com.galrotro.android.auth.core.repository.AuthLoginRepository
import com.galrotro.android.auth.presentation.effect.executeWithMinimumDelay
import com.galrotro.android.auth.presentation.failure.toUiErrorPair
import com.galrotro.android.auth.presentation.smsauth.SmsAuthMessage
import com.galrotro.android.auth.presentation.smsauth.toTsmEnumUserTwofaMode
import com.galrotro.domain.common.constraint.ProtectedString
import com.galrotro.domain.common.model.auth.TwoFactorAuthMode
import com.galrotro.java.tracker.TsmEnumUserLoginCredentialSource
import kotlinx.coroutines.CoroutineScope

class SmsAuthTwoFactorEffects(
    val authLoginRepository: AuthLoginRepository,
) {
    /**
     * Nothing runs when this is called; the repository call happens only when the returned lambda
     * is invoked with an output callback, and loginToken!! throws NullPointerException at that
     * moment if the token is null. Both outcomes carry credentialSource and the tracker mode
     * converted from twoFactorAuthMode.
     */
    fun authenticateTwoFactorAuthCode(
        loginToken: ProtectedString?,
        twoFaCode: ProtectedString,
        credentialSource: TsmEnumUserLoginCredentialSource,
        twoFactorAuthMode: TwoFactorAuthMode,
    ): suspend CoroutineScope.((SmsAuthMessage) -> Unit) -> Unit = { output ->
        when (val result = executeWithMinimumDelay(600L) { authLoginRepository.authenticateTwoFactorAuthCode(loginToken!!, twoFaCode) }) {
            is Either.Left -> {
                // The first element of the pair becomes errorMessage and the second becomes
                // errorCode.
                val (reason, copy) = result.a.toUiErrorPair()
                output(
                    SmsAuthMessage.TwoFactor.TwoFactorAuthFailed(
                        errorMessage = reason,
                        errorCode = copy,
                        credentialSource = credentialSource,
                        twofaMode = twoFactorAuthMode.toTsmEnumUserTwofaMode()
                    )
                )
            }

            is Either.Right -> {
                // The email from the repository result is reported as emailUsername.
                output(
                    SmsAuthMessage.Completion.LoginAuthenticated(
                        emailUsername = result.b.email,
                        credentialSource = credentialSource,
                        twofaMode = twoFactorAuthMode.toTsmEnumUserTwofaMode()
                    )
                )
            }
        }
    }

    /**
     * Disables two-factor auth with a backup code instead of the SMS code.
     */
    fun disableTwoFactorAuth(
        loginToken: ProtectedString?,
        backupCode: ProtectedString,
    ): suspend CoroutineScope.((SmsAuthMessage) -> Unit) -> Unit = { output ->
        when (val result = executeWithMinimumDelay(600L) { authLoginRepository.disableTwoFactorAuth(loginToken!!, backupCode) }) {
            is Either.Left -> {
                val (reason, copy) = result.a.toUiErrorPair()
                output(SmsAuthMessage.TwoFactor.DisableTwoFactorAuthFailure(reason, copy))
            }

            is Either.Right -> {
                if (result.b.deleted) {
                    output(SmsAuthMessage.TwoFactor.TwoFactorAuthDisabled)
                } else {
                    // A Right with deleted false still counts as failure, sent with null reason
                    // and code because there is no error to map.
                    output(SmsAuthMessage.TwoFactor.DisableTwoFactorAuthFailure(null, null))
                }
            }
        }
    }

    /**
     * Only the first element of the error pair is forwarded on failure.
     */
    fun resendTwoFactorSms(
        loginToken: ProtectedString?,
    ): suspend CoroutineScope.((SmsAuthMessage) -> Unit) -> Unit = { output ->
        when (val result = authLoginRepository.resendTwoFactorLoginSms(loginToken!!)) {
            is Either.Left -> output(SmsAuthMessage.TwoFactor.ResendTwoFactorSmsFailed(result.a.toUiErrorPair().first))
            is Either.Right -> output(SmsAuthMessage.TwoFactor.ResendTwoFactorSmsSucceeded)
        }
    }
}
