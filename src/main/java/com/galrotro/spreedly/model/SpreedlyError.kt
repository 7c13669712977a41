/*
 * Decodes an error body whose error and key strings may be missing, defaulting to null.
 */
package com.galrotro.spreedly.model

import kotlinx.serialization.Serializable

@Serializable
public data class SpreedlyError(
    var error: String? = null,
    var key: String? = null,
)
