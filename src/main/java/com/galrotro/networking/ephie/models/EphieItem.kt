/*
 * Serializable record of metadata and spec; a missing status decodes as null.
 */
package com.galrotro.networking.ephie.models

import kotlinx.serialization.Serializable

@Serializable
public data class EphieItem(
    val metadata: EphieMetadata,
    val spec: EphieSpec,
    val status: EphieStatus? = null
)
