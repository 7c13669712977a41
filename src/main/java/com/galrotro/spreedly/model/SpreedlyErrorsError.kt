/*
 * Serializable wrapper around one optional error, null when the field is missing.
 */
package com.galrotro.spreedly.model

import kotlinx.serialization.Serializable

@Serializable
data class SpreedlyErrorsError(var error: SpreedlyError? = null)
