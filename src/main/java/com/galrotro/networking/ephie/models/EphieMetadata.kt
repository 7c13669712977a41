/*
 * Serializable identity with required name and uid; a missing creation timestamp decodes as null.
 */
package com.galrotro.networking.ephie.models

import kotlinx.serialization.Serializable

@Serializable
public data class EphieMetadata(
    val name: String,
    val uid: String,
    val creationTimestamp: String? = null
)
