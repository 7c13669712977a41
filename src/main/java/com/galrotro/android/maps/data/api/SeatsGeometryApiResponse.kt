package com.galrotro.android.maps.data.api

import com.galrotro.android.maps.core.SeatsGeometryFeature
import com.galrotro.android.maps.core.SeatsGeometryResponse
import kotlinx.serialization.Serializable

/**
 * "features" has no default, so a body without it fails to decode.
 */
@Serializable
data class SeatsGeometryApiResponse(
  override val features: List<SeatsGeometryFeature>,
) : SeatsGeometryResponse()
