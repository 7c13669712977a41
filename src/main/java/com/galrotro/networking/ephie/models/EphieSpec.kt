/*
 * Serializable spec whose applications and creator both default to null when absent from input.
 */
package com.galrotro.networking.ephie.models

import kotlinx.serialization.Serializable

@Serializable
public data class EphieSpec(
  public val applications: List<EphieApplication>? = null,
  public val creator: EphieCreator? = null,
)
