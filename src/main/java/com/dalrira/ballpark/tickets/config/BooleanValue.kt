/*
 * Serializable wrapper holding a single boolean under the key booleanValue.
 */
package com.dalrira.ballpark.tickets.config

import kotlinx.serialization.Serializable

@Serializable
data class BooleanValue(val booleanValue: Boolean)
