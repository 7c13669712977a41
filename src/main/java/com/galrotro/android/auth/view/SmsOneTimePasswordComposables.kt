package com.galrotro.android.auth.view

import com.galrotro.android.auth.presentation.smsauth.OtpChannel
import com.galrotro.android.auth.presentation.smsauth.OtpVerificationProps

/**
 * SMS sample: shows a phone ending and the change-number option, with zero remaining attempts and
 * an empty error message.
 */
private val smsOtpVerificationProps = OtpVerificationProps(
    channel = OtpChannel.Sms,
    backendError = null,
    isLoading = false,
    errorMessage = "",
    remainingAttempts = 0L,
    phoneNumberEnding = "42",
    showChangePhoneNumber = true,
    onSmsOneTimePasswordSubmitted = {},
    onChangePhoneNumberClicked = {},
    onResetFlow = {},
    onReturnToEntry = {},
    onResendCode = {},
    onEnvelopeClick = {},
)

/**
 * Email sample: no phone ending and the change-number option hidden; otherwise matches the SMS
 * sample.
 */
private val emailOtpVerificationProps = OtpVerificationProps(
    channel = OtpChannel.Email,
    backendError = null,
    isLoading = false,
    errorMessage = "",
    remainingAttempts = 0L,
    phoneNumberEnding = null,
    showChangePhoneNumber = false,
    onSmsOneTimePasswordSubmitted = {},
    onChangePhoneNumberClicked = {},
    onResetFlow = {},
    onReturnToEntry = {},
    onResendCode = {},
    onEnvelopeClick = {},
)
