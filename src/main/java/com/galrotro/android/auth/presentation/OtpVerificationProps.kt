package com.galrotro.android.auth.presentation

/**
 * Data class equality also compares the lambda fields, so fresh lambda instances make otherwise
 * equal props unequal.
 */
public data class OtpVerificationProps(
    val channel: OtpChannel,
    val error: AuthUiMessage?,
    val isLoading: Boolean,
    val code: String,
    val lastOtpSentAtMillis: Long?,
    val phoneLastTwoDigits: String?,
    val canSendSmsOtp: Boolean,
    val canUsePassword: Boolean,
    val isPostSignUpVerification: Boolean,
    val onSubmitCode: (String) -> Unit,
    val onResendCode: () -> Unit,
    val onSwitchChannel: () -> Unit,
    val onUsePassword: () -> Unit,
    val onCodeChanged: (String) -> Unit,
    val onScreenShown: () -> Unit,
)
