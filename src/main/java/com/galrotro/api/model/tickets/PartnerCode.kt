/*
 * Pairs a required code with a seat number that may be null.
 */
package com.galrotro.api.model.tickets

data class PartnerCode(
    val seatNumber: String?,
    val code: String,
)
