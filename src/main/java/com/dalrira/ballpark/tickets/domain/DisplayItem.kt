package com.dalrira.ballpark.tickets.domain

import kotlinx.serialization.Serializable

/**
 * A label/value pair used for ticket and seat details.
 *
 * @property label The label for the field.
 * @property value The value of the field.
 */
@Serializable
data class DisplayItem(
    val label: String,
    val value: String
)
