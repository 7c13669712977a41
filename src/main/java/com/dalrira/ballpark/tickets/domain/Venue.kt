/*
 * Serializable venue record; its address and coordinates are optional and default to null.
 */
package com.dalrira.ballpark.tickets.domain

import kotlinx.serialization.Serializable

@Serializable
data class Venue(
    val id: String,
    val name: String,
    val address: Address? = null,
    val coordinates: Coordinates? = null
)
