package com.galrotro.android.auth.presentation

/**
 * The auth screen a user reached, reported once per shown channel so tracking can attribute what
 * follows to it.
 */
public enum class TooltipSource {
    OTP_VERIFICATION,
}
