package com.dalrira.ballpark.tickets.domain

import kotlinx.serialization.Serializable

/**
 * Stadium seat details for a ticket: a container with optional labeled fields.
 *
 * @property section Section identifier.
 * @property row Row identifier.
 * @property seat Seat identifier.
 */
@Serializable
data class Location(
    val section: DisplayItem? = null,
    val row: DisplayItem? = null,
    val seat: DisplayItem? = null
)
