/*
 * Immutable ticket settings that default to an empty version and animation off.
 */
package com.dalrira.ballpark.tickets.config

data class TicketsConfiguration(
    val version: String = "",
    val allowsBarcodeAnimation: Boolean = false,
)
