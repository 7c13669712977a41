package com.aldabex.mobile.common

/**
 * UNKNOWN until the first connectivity callback arrives.
 */
enum class NetworkAvailability {
    UNKNOWN,
    AVAILABLE,
    LOST,
    UNAVAILABLE
}
