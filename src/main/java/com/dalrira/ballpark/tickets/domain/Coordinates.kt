/*
 * Serializable latitude and longitude pair, either of which may be absent and stays null.
 */
package com.dalrira.ballpark.tickets.domain

import kotlinx.serialization.Serializable

@Serializable
data class Coordinates(
    val lat: Double? = null,
    val lon: Double? = null
)
