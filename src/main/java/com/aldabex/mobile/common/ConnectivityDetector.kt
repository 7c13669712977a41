/*
 * Holds the latest connectivity status in a state flow that starts as UNKNOWN, and lets coroutines
 * wait by polling it once per second until it reads AVAILABLE.
 */
package com.aldabex.mobile.common

import android.net.ConnectivityManager
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow

object ConnectivityDetector : ConnectivityManager.NetworkCallback() {
    @JvmField
    val flowState = MutableStateFlow(
            ConnectivityStatus(NetworkAvailability.UNKNOWN, null)
    )

    /**
     * Availability is checked before the deadline, so with a timeout of 2500 the checks fall near
     * 0, 1000, 2000 and 3000 ms, and the last one still returns true if the network is available.
     */
    suspend fun await(timeoutMillis: Long): Boolean {
        val deadline = System.currentTimeMillis() + timeoutMillis

        while (true) {
            when {
                flowState.value.availability == NetworkAvailability.AVAILABLE -> return true
                System.currentTimeMillis() > deadline -> return false
            }

            delay(DELAY)
        }
    }

    /**
     * Never returns false; it ends only with true or by cancellation during delay.
     */
    suspend fun awaitIndefinitely(): Boolean {
        while (true) {
            when {
                flowState.value.availability == NetworkAvailability.AVAILABLE -> return true
            }

            delay(DELAY)
        }
    }

    private const val DELAY = 1000L
}
