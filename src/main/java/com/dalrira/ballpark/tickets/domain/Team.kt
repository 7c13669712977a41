/*
 * Serializable team whose id and name are required, while its light and dark colors and its SVG or
 * raster logos default to null.
 */
package com.dalrira.ballpark.tickets.domain

import kotlinx.serialization.Serializable

@Serializable
data class Team(
    val id: String,
    val name: String,
    val primaryLightColor: String? = null,
    val primaryDarkColor: String? = null,
    val svgLightLogo: String? = null,
    val svgDarkLogo: String? = null,
    val rasterLightLogo: String? = null,
    val rasterDarkLogo: String? = null,
)
