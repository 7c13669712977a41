package com.galrotro.android.location.locationprovider

import com.google.android.gms.common.ConnectionResult

/**
 * Access to the fused location provider's client.
 */
interface FusedLocationProviderApiWrapper {
    /** Connects the client, blocking until the connection succeeds or fails. */
    fun connect(): ConnectionResult
}
