package com.galrotro.android.auth.presentation

import com.galrotro.domain.common.constraint.ProtectedString
import com.galrotro.domain.common.model.auth.AccessToken

/**
 * The central immutable state for the entire authentication flow.
 * Consolidates all authentication data, UI states, and navigation intents.
 */
public data class AuthModel(
    val email: String?,
    val message: AuthUiMessage?,
    val signUpError: AuthUiMessage?,
    val otpRequest: OtpRequestOrigin?,
    val isRegistering: Boolean,
    val otpFlowState: OtpFlowState?,
    val oneTimePasswordClientToken: ProtectedString?,
    val loginToken: ProtectedString?,
    val navigationRequest: AuthNavigationRequest?,
    val trackerContext: AuthTrackerContext,
    val credentialSourceName: String?,
    val lastSmsOtpSentAtMillis: Long?,
    val lastEmailOtpSentAtMillis: Long?,
    val phoneLastTwoDigits: String?,
    val lastOtpChannel: OtpChannel?,
    val canSendSmsOtp: Boolean,
    val canUsePassword: Boolean,
    val passwordlessRegisteredEmail: String?,
    val isPostSignUpVerification: Boolean,
    val addPasswordToken: AccessToken?,
    val isRequiredToContinue: Boolean,
) {
    /**
     * Calculates if the resend timer is currently active (initial or after resend).
     * Accepts 'now' parameter for pure, time-independent calculation.
     */
    fun isTimerActive(channel: OtpChannel, now: Long = System.currentTimeMillis()): Boolean {
        // Each channel keeps its own send time, so a resend on one channel leaves the other
        // channel's countdown untouched.
        val timestamp = when (channel) {
            OtpChannel.Sms -> lastSmsOtpSentAtMillis
            OtpChannel.Email -> lastEmailOtpSentAtMillis
        }
        // A null timestamp means no code was sent, so the timer is off. Otherwise it runs for
        // 59000 ms: sent at 1000, it is active at 59999 and off at 60000.
        return timestamp != null && now - timestamp < 59000
    }
}
