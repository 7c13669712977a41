/*
 * Serializable holder for an optional list of error entries, null when absent.
 */
package com.galrotro.spreedly.model

import kotlinx.serialization.Serializable

@Serializable
data class SpreedlyErrors(var errors: List<SpreedlyErrorsError>? = null)
