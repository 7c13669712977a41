package com.galrotro.android.auth.view

import com.galrotro.android.auth.presentation.OtpChannel
import com.galrotro.android.auth.presentation.smsauth.OtpVerificationProps

/**
 * SMS sample: shows a phone ending and allows sending by SMS, with an empty code and no error.
 */
private val smsOtpVerificationProps = OtpVerificationProps(
    channel = OtpChannel.Sms,
    error = null,
    isLoading = false,
    code = "",
    lastOtpSentAtMillis = null,
    phoneLastTwoDigits = "42",
    canSendSmsOtp = true,
    onSubmitCode = { _, _ -> },
    onResendCode = {},
    onSwitchChannel = {},
    onUsePassword = {},
    onCodeChanged = {},
    onScreenShown = {},
)

/**
 * Email sample: no phone ending and SMS sending not offered; otherwise matches the SMS sample.
 */
private val emailOtpVerificationProps = OtpVerificationProps(
    channel = OtpChannel.Email,
    error = null,
    isLoading = false,
    code = "",
    lastOtpSentAtMillis = null,
    phoneLastTwoDigits = null,
    canSendSmsOtp = false,
    onSubmitCode = { _, _ -> },
    onResendCode = {},
    onSwitchChannel = {},
    onUsePassword = {},
    onCodeChanged = {},
    onScreenShown = {},
)
