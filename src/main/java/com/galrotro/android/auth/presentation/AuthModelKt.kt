@file:JvmName("AuthModelKt")

package com.galrotro.android.auth.presentation

import com.galrotro.java.tracker.TsmEnumUserLoginCredentialSource

/**
 * Clears the entered code and error message from an [OtpFlowState.Otp] or
 * [OtpFlowState.TwoFactorAuth] state, while preserving the rest of the flow state.
 * Other states are returned unchanged.
 */
internal fun OtpFlowState?.clearCodeAndError(): OtpFlowState? = when (this) {
    is OtpFlowState.Otp -> copy(code = "", error = null)
    is OtpFlowState.TwoFactorAuth -> copy(code = "", error = null)
    is OtpFlowState.PasswordChallenge, is OtpFlowState.BackupCode -> this
    // Null passes through, so callers without a flow state get null back.
    null -> this
}

/**
 * Maps the channel to its tracker credential source. The exhaustive when makes any new channel
 * need its own mapping.
 */
internal val OtpChannel.credentialSource: TsmEnumUserLoginCredentialSource
    get() = when (this) {
        OtpChannel.Sms -> TsmEnumUserLoginCredentialSource.SMS_OTP
        OtpChannel.Email -> TsmEnumUserLoginCredentialSource.EMAIL_OTP
    }
