package com.galrotro.android.browse.data.api.bff

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * BFF badge with its colors and text content.
 */
@Serializable
internal data class BffBadge(
    @SerialName("background_color") val backgroundColor: String,
    @SerialName("foreground_color") val foregroundColor: String,
    val content: List<BffFormattedTextElement> = emptyList(),
)
