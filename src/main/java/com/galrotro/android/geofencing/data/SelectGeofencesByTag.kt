/*
 * Holds one by-tag query row: the tag's geofenceId and tag, followed by the geofence's columns.
 */
package com.galrotro.android.geofencing.data

data class SelectGeofencesByTag(
  val geofenceId: String,
  val tag: String,
  val id: String,
  val radius: Double,
  val latitude: Double,
  val longitude: Double,
  val expiresAt: Long?,
  val loiteringDelayMillis: Long?,
  val responsivenessMillis: Long,
  val jsonDocument: String?
)
