/*
 * Serializable title, body and route payload; decoding requires all three fields.
 */
package com.galrotro.android.messaging.message

import kotlinx.serialization.Serializable

@Serializable
data class MessageNiF2fFulfillment(
    val title: String,
    val body: String,
    val route: String,
)
