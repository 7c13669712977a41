package com.galrotro.android.auth.view

/** Digits in a one-time password. */
internal const val OTP_CODE_LENGTH = 6

/** Time after a send before another code may be requested; the model's timer uses the same 59 s. */
internal const val OTP_RESEND_COOLDOWN_MILLIS = 59_000L

/** Step of the resend countdown. */
internal const val OTP_COUNTDOWN_INTERVAL_MILLIS = 1_000L
