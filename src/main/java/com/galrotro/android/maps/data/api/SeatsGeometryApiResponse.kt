/*
 * Serializable seat geometry payload whose feature list overrides SeatsGeometryResponse's
 * features; the field has no default, so JSON without it fails to decode.
 */
package com.galrotro.android.maps.data.api

import com.galrotro.android.maps.core.SeatsGeometryResponse
import com.galrotro.android.maps.data.model.SeatGeometryFeatureImpl
import kotlinx.serialization.Serializable

@Serializable
data class SeatsGeometryApiResponse(
  override val features: List<SeatGeometryFeatureImpl>,
) : SeatsGeometryResponse()
