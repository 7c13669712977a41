/*
 * Serializable payload of API version and items; decoding fails if either is missing.
 */
package com.galrotro.networking.ephie.models

import kotlinx.serialization.Serializable

@Serializable
public data class EphieResponse(
  public val apiVersion: String,
  public val items: List<EphieItem>,
)
