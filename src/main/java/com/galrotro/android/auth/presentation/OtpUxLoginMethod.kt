package com.galrotro.android.auth.presentation

/**
 * The login method the one-time password screen reports to tracking for submit, resend and
 * method-switch events.
 */
public enum class OtpUxLoginMethod {
    SmsOtp,
    EmailOtp,
    EmailPassword,
}
