/*
 * Declares an empty class; it has no members, state or behavior.
 */
package com.galrotro.android.geofencing.repository.sqldelight.mapper

class SelectGeofencesByTagModelMapper
