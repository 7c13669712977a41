/*
 * Turns a request for an SMS one-time password into exactly one AuthMessage sent back through a
 * dispatch callback. requestSmsOneTimePassword only builds a suspending effect lambda, and nothing
 * is requested until a caller invokes it with a scope and a dispatcher. When it runs, it calls the
 * repository, maps the success status or the failure to a message, then dispatches that message.
 * MetroFactory builds the class from a repository provider.
 */
package com.galrotro.android.auth.presentation.effect

import arrow.core.Either

import com.galrotro.android.auth.core.repository.AuthLoginRepository
import com.galrotro.android.auth.presentation.AuthMessage
import com.galrotro.android.auth.presentation.failure.toUiErrorPair
import com.galrotro.domain.common.failure.domain.GalroTroApiFailureDomain
import com.galrotro.domain.common.model.auth.OneTimePasswordMode
import com.galrotro.domain.common.model.auth.OneTimePasswordStatus

import dev.zacsweers.metro.Provider

import kotlinx.coroutines.CoroutineScope

class AuthEmailEntryEffects(
    private val authLoginRepository: AuthLoginRepository,
) {
    /**
     * The returned lambda ignores its CoroutineScope argument; isResend is only copied into the
     * two success messages.
     */
    fun requestSmsOneTimePassword(
        email: String,
        isResend: Boolean = false,
        minimumDelayMillis: Long = 600L,
    ): suspend (CoroutineScope, (AuthMessage) -> Unit) -> Unit = { _, dispatch ->
        val requestResult = executeWithMinimumDelay(minimumDelayMillis) {
            authLoginRepository.requestOneTimePassword(
                email = email,
                mode = OneTimePasswordMode.SMS,
            )
        }

        val message: AuthMessage = when (requestResult) {
            is Either.Right -> {
                val response = requestResult.b
                // The reply can report an email send even though SMS was requested, so the status
                // alone picks the message.
                when (response.status) {
                    OneTimePasswordStatus.SENT_SMS -> {
                        AuthMessage.EmailEntry.SmsOtpSent(
                            email,
                            response.clientToken,
                            response.phoneLastTwoDigits,
                            isResend,
                            response.canUsePassword,
                        )
                    }
                    // UNKNOWN shares the email branch, so an unrecognised status still leads to
                    // email code verification instead of an error.
                    OneTimePasswordStatus.SENT_EMAIL,
                    OneTimePasswordStatus.UNKNOWN,
                        -> {
                        AuthMessage.OtpVerification.EmailOneTimePasswordSent(
                            email,
                            response.clientToken,
                            isResend,
                            response.canUsePassword,
                        )
                    }
                }
            }

            is Either.Left -> {
                val failure = requestResult.a
                // The text and code pair is only used by the generic failure message below.
                val (errorText, errorCode) = failure.toUiErrorPair()
                // The API reports an unknown account with error code 40411
                if (failure is GalroTroApiFailureDomain.Failure.ApiDrivenErrorMessage &&
                    failure.error?.code == 40411
                ) {
                    AuthMessage.EmailEntry.AccountNotFound(email)
                } else {
                    AuthMessage.EmailEntry.SmsOtpRequestFailed(
                        errorText,
                        errorCode,
                    )
                }
            }
        }

        dispatch(message)
    }

    // region METRO
    @Deprecated(message = "Used by metro.")
    class MetroFactory(
        private val authLoginRepository: Provider<AuthLoginRepository>,
    ) : Provider<AuthEmailEntryEffects> {
        /**
         * Every invoke takes the repository from its provider and returns a new
         * AuthEmailEntryEffects.
         */
        override fun invoke() = AuthEmailEntryEffects(authLoginRepository.invoke())
    }
    // endregion
}
