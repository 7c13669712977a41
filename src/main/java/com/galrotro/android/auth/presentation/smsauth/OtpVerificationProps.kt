package com.galrotro.android.auth.presentation.smsauth

import androidx.compose.runtime.Immutable
import com.galrotro.android.auth.presentation.AuthUiMessage
import com.galrotro.android.auth.presentation.OtpChannel

/**
 * Props for the OTP verification screen.
 */
@Immutable
public data class OtpVerificationProps(
    val channel: OtpChannel,
    val error: AuthUiMessage?,
    val isLoading: Boolean,
    val code: String,
    val lastOtpSentAtMillis: Long?,
    val phoneLastTwoDigits: String?,
    val canSendSmsOtp: Boolean,
    val onSubmitCode: (String, String) -> Unit,
    val onResendCode: (OtpChannel) -> Unit,
    val onSwitchChannel: (OtpChannel) -> Unit,
    val onUsePassword: (String) -> Unit,
    val onCodeChanged: (String) -> Unit,
    val onScreenShown: () -> Unit,
)
