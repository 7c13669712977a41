/*
 * Serializable account record; all four fields are required when decoded.
 */
package com.dalrira.ballpark.tickets.domain

import kotlinx.serialization.Serializable

@Serializable
data class Account(
    val id: String,
    val email: String,
    val uid: String,
    val name: String
)
