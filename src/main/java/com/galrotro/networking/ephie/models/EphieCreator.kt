/*
 * Serializable creator record; username is required and email defaults to null when absent.
 */
package com.galrotro.networking.ephie.models

import kotlinx.serialization.Serializable

@Serializable
data class EphieCreator(
  val username: String,
  val email: String? = null,
)
