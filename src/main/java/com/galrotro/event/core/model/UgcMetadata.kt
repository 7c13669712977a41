/*
 * Holds serializable image metadata for user-generated submissions, keyed by string.
 */
package com.galrotro.event.core.model

import kotlinx.serialization.Serializable

@Serializable
public data class UgcMetadata(
    public val submissions: Map<String, UgcImageMetadata>
)
