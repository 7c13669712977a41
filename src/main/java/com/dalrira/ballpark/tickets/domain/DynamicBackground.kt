package com.dalrira.ballpark.tickets.domain

import kotlinx.serialization.Serializable

/**
 * Defines the dynamic background asset associated with a ticket.
 *
 * @property type The type of background.
 * @property imageUrl The URL of the image asset, if any.
 * @property videoUrl The URL of the video asset, if any.
 */
@Serializable
data class DynamicBackground(
    val type: BackgroundType,
    val imageUrl: String? = null,
    val videoUrl: String? = null
)
