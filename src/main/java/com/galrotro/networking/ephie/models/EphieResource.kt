/*
 * Serializable resource entry where only name is required; access URL, health and type default to
 * null when absent.
 */
package com.galrotro.networking.ephie.models

import kotlinx.serialization.Serializable

@Serializable
public data class EphieResource(
    val name: String,
    val accessURL: String? = null,
    val health: String? = null,
    val type: String? = null,
)
