/*
 * Describes a geofence to create, with tags and a Date expiry; responsiveness defaults to 60000
 * ms.
 */
package com.galrotro.android.geofencing.data

import java.util.Date
import java.util.HashSet

data class GeofenceRequest(
  val radius: Double,
  val latitude: Double,
  val longitude: Double,
  val tags: Set<String>,
  val expiresAt: Date?,
  val jsonDocument: String,
  val loiteringDelayMillis: Long? = null,
  val responsivenessMillis: Long = 60000
)
