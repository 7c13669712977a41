/*
 * Serializable data that pairs a message string with a route string.
 */
package com.galrotro.android.messaging.message

import kotlinx.serialization.Serializable

@Serializable
data class MessageOrderStatusUpdate(
    val message: String,
    val route: String,
)
