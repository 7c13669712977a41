/*
 * Holds one compact carousel card decoded from JSON: a full and a short title, a background image
 * and its primary action.
 */
package com.galrotro.android.browse.data.api.bff

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class BffCarouselCompactCardData(
    val title: String,
    @SerialName("short_title") val shortTitle: String,
    val background: BffImageSource,
    @SerialName("primary_action") val primaryAction: BffAction,
)
