/*
 * Serializable pair of mutable, optional status and error strings, both defaulting to null.
 */
package com.galrotro.spreedly.model

import kotlinx.serialization.Serializable

@Serializable
data class SpreedlyHashHash(var status: String? = null, var error: String? = null)
