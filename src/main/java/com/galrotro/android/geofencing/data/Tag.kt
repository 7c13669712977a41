/*
 * Pairs a geofence id with one tag attached to it.
 */
package com.galrotro.android.geofencing.data

data class Tag(
  val geofenceId: String,
  val tag: String
)
