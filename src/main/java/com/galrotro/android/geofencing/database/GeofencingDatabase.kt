/*
 * Declares the database contract: a SQLDelight transacter that also exposes the geofence and tag
 * query objects.
 */
package com.galrotro.android.geofencing.database

import app.cash.sqldelight.Transacter
import com.galrotro.android.geofencing.data.GeofenceQueries
import com.galrotro.android.geofencing.data.TagQueries

interface GeofencingDatabase : Transacter {
    val geofenceQueries: GeofenceQueries
    val tagQueries: TagQueries
}
