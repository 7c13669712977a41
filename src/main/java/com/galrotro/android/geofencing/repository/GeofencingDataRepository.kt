package com.galrotro.android.geofencing.repository

/**
 * Marker interface with no members; SqlDelightGeofencingDataRepository implements it.
 */
interface GeofencingDataRepository
