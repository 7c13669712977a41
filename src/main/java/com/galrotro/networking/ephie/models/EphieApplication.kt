/*
 * Serializable repository reference; missing ref or mergeRequest fields decode as null.
 */
package com.galrotro.networking.ephie.models

import kotlinx.serialization.Serializable

@Serializable
data class EphieApplication(
  val repository: String,
  val ref: String? = null,
  val mergeRequest: Int? = null,
)
