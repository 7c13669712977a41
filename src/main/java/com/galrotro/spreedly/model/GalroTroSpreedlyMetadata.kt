/*
 * Wraps the client and user metadata under one JSON field named data.
 */
package com.galrotro.spreedly.model

import kotlinx.serialization.Serializable

@Serializable
data class GalroTroSpreedlyMetadata(
    val data: GalroTroSpreedlyMetadadaData,
)
