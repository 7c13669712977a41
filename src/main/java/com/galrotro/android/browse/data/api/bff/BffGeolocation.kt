/*
 * Location fields decoded from JSON; each defaults to null when absent, and display_name maps to
 * displayName.
 */
package com.galrotro.android.browse.data.api.bff

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class BffGeolocation(
  val lat: Double? = null,
  val lon: Double? = null,
  @SerialName("display_name") val displayName: String? = null,
  val country: String? = null,
)
