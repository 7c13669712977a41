/*
 * Serializable postal address; every field defaults to null, so any may be absent from input.
 */
package com.dalrira.ballpark.tickets.domain

import kotlinx.serialization.Serializable

@Serializable
data class Address(
    val address1: String? = null,
    val city: String? = null,
    val country: String? = null,
    val postalCode: String? = null,
    val state: String? = null,
    val stateAbbrev: String? = null
)
