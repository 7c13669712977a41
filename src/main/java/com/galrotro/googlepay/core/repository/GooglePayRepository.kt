package com.galrotro.googlepay.core.repository

/**
 * Whether Google Pay can be offered on this device.
 */
interface GooglePayRepository {
    suspend fun isGooglePayAvailable(): Boolean
}
