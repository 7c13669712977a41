package com.galrotro.android.geofencing.repository

/**
 * Stored geofences and their tags; SqlDelightGeofencingDataRepository implements it.
 */
interface GeofencingDataRepository {
    /** Deletes the geofences with these ids and the tags stored under them. */
    fun removeGeofencesById(geofenceIds: List<String>)
}
