/*
 * Environment record with a required id and name; the creator, URLs and health strings default to
 * null.
 */
package com.galrotro.networking.ephie.models

data class EphieEnvironment(
  val id: String,
  val name: String,
  val author: EphieCreator? = null,
  val backendUrl: String? = null,
  val frontendUrl: String? = null,
  val overallHealth: String? = null,
  val backendHealth: String? = null,
  val frontendHealth: String? = null,
)
