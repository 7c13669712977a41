/*
 * Serializable status with optional health text and resources, each null when absent.
 */
package com.galrotro.networking.ephie.models

import kotlinx.serialization.Serializable

@Serializable
public data class EphieStatus(
  public val health: String? = null,
  public val resources: List<EphieResource>? = null,
)
