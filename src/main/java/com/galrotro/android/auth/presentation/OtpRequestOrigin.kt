package com.galrotro.android.auth.presentation

/**
 * Where the pending one-time password request was started from; the model holds null when no
 * request is pending.
 */
public enum class OtpRequestOrigin {
    /** Continue on the email entry screen. */
    EmailEntry,

    /** Switching the OTP screen to the other channel (SMS to email or back). */
    ChannelSwitch,

    /** The verification code requested right after a passwordless registration. */
    PostRegistration,
}
