/*
 * Holds the whole state of the SMS and email one-time-password sign-in screen as one immutable
 * value. The presentation's update reducers produce a new copy of it for each message. The model
 * also reports whether a resend timer is still running for a channel.
 */
package com.galrotro.android.auth.presentation.smsauth

import androidx.compose.runtime.Immutable
import com.galrotro.android.auth.presentation.AuthUiMessage
import com.galrotro.android.auth.presentation.OtpChannel
import com.galrotro.domain.common.constraint.ProtectedString

@Immutable
internal data class SmsAuthModel(
    val email: String?,
    val message: AuthUiMessage?,
    val signUpError: AuthUiMessage?,
    val isRequestingOtp: Boolean,
    val isRegistering: Boolean,
    val otpFlowState: OtpFlowState?,
    val oneTimePasswordClientToken: ProtectedString?,
    val loginToken: ProtectedString?,
    val navigationRequest: SmsAuthNavigationRequest?,
    val trackerContext: SmsAuthTrackerContext,
    val credentialSourceName: String?,
    val lastSmsOtpSentAtMillis: Long?,
    val lastEmailOtpSentAtMillis: Long?,
    val phoneLastTwoDigits: String?,
    val lastOtpChannel: OtpChannel?,
    val canSendSmsOtp: Boolean,
) {

    // The resend timer runs for 59 seconds after an OTP was sent on the given channel.
    fun isTimerActive(channel: OtpChannel, now: Long = System.currentTimeMillis()): Boolean {
        val last = when (channel) {
            OtpChannel.Sms -> lastSmsOtpSentAtMillis
            OtpChannel.Email -> lastEmailOtpSentAtMillis
        }
        // A null timestamp means nothing was sent on that channel, so there is no timer. For
        // example, a send at 1_000 with now at 59_999 gives 58_999, so the timer is still active;
        // now at 60_000 gives exactly 59_000, which ends it.
        return last != null && (now - last < 59_000L)
    }
}
