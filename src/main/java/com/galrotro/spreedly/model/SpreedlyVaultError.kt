/*
 * Holds one error decoded from JSON, mapping snake_case keys such as "error_message" onto
 * differently named Kotlin properties.
 */
package com.galrotro.spreedly.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so JSON lacking any key still decodes.
 */
@Serializable
data class SpreedlyVaultError(
    @SerialName("error_message")
    var errorMessage: String? = null,

    var message: String? = null,

    @SerialName("attribute")
    var errorField: String? = null,

    @SerialName("key")
    var errorKey: String? = null
)
