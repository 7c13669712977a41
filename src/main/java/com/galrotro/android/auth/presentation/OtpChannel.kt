package com.galrotro.android.auth.presentation

import kotlinx.serialization.Serializable

/**
 * The channel a one-time password is sent through.
 */
@Serializable
enum class OtpChannel {
    Sms,
    Email,
}
