package com.galrotro.android.location.locationprovider

/**
 * Declares no members, so callers must hold the implementation type to reach the client.
 */
interface FusedLocationProviderApiWrapper
