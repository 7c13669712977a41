/*
 * Matches the table row that GeofenceQueries writes and reads, with expiry stored as a Long.
 */
package com.galrotro.android.geofencing.data

data class PersistableGeofence(
  val id: String,
  val radius: Double,
  val latitude: Double,
  val longitude: Double,
  val expiresAt: Long?,
  val loiteringDelayMillis: Long?,
  val responsivenessMillis: Long,
  val jsonDocument: String?
)
