/*
 * Holds a geofence's id, position, radius and timing; expiry, payload and loitering delay may be
 * null.
 */
package com.galrotro.android.geofencing.data

data class Geofence(
  val id: String,
  val radius: Double,
  val latitude: Double,
  val longitude: Double,
  val expiresAt: Long?,
  val jsonDocument: String?,
  val loiteringDelayMillis: Long?,
  val responsivenessMillis: Long
)
