/*
 * Builds a location-services client as soon as the wrapper is constructed and immediately starts
 * connecting it in the background. connect() then waits on that same client until the connection
 * attempt ends.
 */
package com.galrotro.android.location.locationprovider

import android.app.Application
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.location.LocationServices

class FusedLocationProviderApiWrapperImpl(application: Application) : FusedLocationProviderApiWrapper {

    val googleApiClient =
        GoogleApiClient
            .Builder(application.applicationContext)
            .addApi(LocationServices.API)
            .build()
            .also {
                it.connect()
            }

    /**
     * Blocks the calling thread and returns the outcome as a ConnectionResult, whether it
     * succeeded or failed.
     */
    override fun connect(): ConnectionResult = googleApiClient.blockingConnect()
}
