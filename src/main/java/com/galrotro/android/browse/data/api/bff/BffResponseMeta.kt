/*
 * Holds response metadata; status becomes 200 when the JSON omits it.
 */
package com.galrotro.android.browse.data.api.bff

import kotlinx.serialization.Serializable

@Serializable
internal data class BffResponseMeta(
  val status: Int = 200,
  val title: String? = null,
  val geolocation: BffGeolocation? = null,
)
