/*
 * Carries everything an OTP verification screen needs as one immutable value. The fields give the
 * channel, error, loading flag, current code, last send time and phone hint. The lambdas pass
 * submits, resends, channel switches, password fallback, code edits and tracking events back to
 * the caller.
 */
package com.galrotro.android.auth.presentation

public data class OtpVerificationProps(
    val channel: OtpChannel,
    val error: AuthUiMessage?,
    val isLoading: Boolean,
    val code: String,
    val lastOtpSentAtMillis: Long?,
    val phoneLastTwoDigits: String?,
    val canSendToPhone: Boolean,
    val canUseEmailPasswordFallback: Boolean,
    val isPostSignUpVerification: Boolean,
    val onSubmitCode: (String, String) -> Unit,
    val onResendCode: (String) -> Unit,
    val onResendCodeToOtherChannel: (String) -> Unit,
    val onUsePasswordFallback: () -> Unit,
    val onCodeChanged: (String) -> Unit,
    val onScreenShown: () -> Unit,
    val onCodeFilled: (String) -> Unit,
    val onTrackOtpSubmitted: (OtpUxLoginMethod) -> Unit,
    val onTrackResendClick: (OtpUxLoginMethod) -> Unit,
    val onTrackLoginMethodSwitched: (OtpUxLoginMethod, OtpUxLoginMethod) -> Unit,
    val onSourceAnnotationReported: ((TooltipSource) -> Unit)?,
)
