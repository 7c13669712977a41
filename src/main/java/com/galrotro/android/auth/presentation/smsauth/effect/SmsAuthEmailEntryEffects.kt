package com.galrotro.android.auth.presentation.smsauth.effect

import arrow.core.Either
import com.galrotro.android.auth.core.repository.AuthLoginRepository
import com.galrotro.android.auth.presentation.effect.executeWithMinimumDelay
import com.galrotro.android.auth.presentation.failure.toUiErrorPair
import com.galrotro.android.auth.presentation.smsauth.SmsAuthMessage
import com.galrotro.domain.common.failure.domain.GalroTroApiFailureDomain
import com.galrotro.domain.common.model.auth.OneTimePasswordMode
import com.galrotro.domain.common.model.auth.OneTimePasswordStatus
import kotlinx.coroutines.CoroutineScope

/**
 * Effects for the email entry step of the SMS auth flow.
 */
internal class SmsAuthEmailEntryEffects(
    private val authLoginRepository: AuthLoginRepository,
) {

    /**
     * Requests a new SMS OTP for [email], optionally as a resend, and reports the outcome
     * as a [SmsAuthMessage].
     */
    fun requestSmsOneTimePassword(
        email: String,
        isResend: Boolean,
    ): suspend CoroutineScope.((SmsAuthMessage) -> Unit) -> Unit = { onMessage ->
        val result = executeWithMinimumDelay(600) {
            authLoginRepository.requestOneTimePassword(
                email,
                OneTimePasswordMode.SMS,
            )
        }
        onMessage(
            when (result) {
                is Either.Right -> {
                    // The code may be delivered by email even though SMS was requested.
                    when (result.b.status) {
                        // Only SMS delivery carries the phone's last two digits; the email branch
                        // has none to pass.
                        OneTimePasswordStatus.SENT_SMS -> SmsAuthMessage.EmailEntry.SmsOtpSent(
                            email = email,
                            clientToken = result.b.clientToken,
                            phoneLastTwoDigits = result.b.phoneLastTwoDigits,
                            isResend = isResend,
                        )

                        // UNKNOWN is treated like email delivery, so the user moves to code entry
                        // rather than staying on the email step. Because this when produces a
                        // value, any status added later must be placed in a branch before it
                        // compiles.
                        OneTimePasswordStatus.SENT_EMAIL,
                        OneTimePasswordStatus.UNKNOWN,
                        -> SmsAuthMessage.OtpVerification.EmailOneTimePasswordSent(
                            email = email,
                            clientToken = result.b.clientToken,
                            isResend = isResend,
                        )
                    }
                }

                is Either.Left -> {
                    val failure = result.a
                    val errorPair = failure.toUiErrorPair()
                    // The safe cast gives null for every other failure type, so those failures
                    // skip the code check and end up as SmsOtpRequestFailed.
                    val domainError = failure as? GalroTroApiFailureDomain.Failure.ApiDrivenErrorMessage

                    // A specific API error code means no account exists for that email.
                    if (domainError?.error?.code == ERROR_CODE_ACCOUNT_NOT_FOUND) {
                        // This message carries only the email, so the mapped error text is not
                        // used.
                        SmsAuthMessage.EmailEntry.AccountNotFound(email = email)
                    } else {
                        SmsAuthMessage.EmailEntry.SmsOtpRequestFailed(
                            errorPair.first,
                            errorPair.second,
                        )
                    }
                }
            }
        )
    }

    companion object {
        /**
         * API error code returned when no account exists for the requested email.
         */
        private const val ERROR_CODE_ACCOUNT_NOT_FOUND = 40411
    }
}
