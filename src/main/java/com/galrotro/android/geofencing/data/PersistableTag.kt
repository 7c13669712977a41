/*
 * Links one tag to a geofence id; the tag select joins on geofenceId.
 */
package com.galrotro.android.geofencing.data

data class PersistableTag(
  val geofenceId: String,
  val tag: String
)
