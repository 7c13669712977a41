/*
 * Serializable analytics for a ranked item, with snake_case JSON keys mapped to camelCase
 * properties.
 */
package com.galrotro.android.browse.data.api.bff

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so an object missing any of these keys, even an empty one,
 * still decodes.
 */
@Serializable
internal data class BffRankedItemAnalytics(
    val type: String? = null,
    @SerialName("item_style_type")
    val itemStyleType: String? = null,
    @SerialName("event_id")
    val eventId: String? = null,
    @SerialName("performer_id")
    val performerId: String? = null,
    @SerialName("lowest_price")
    val lowestPrice: Double? = null,
    val score: Double? = null,
    @SerialName("model_name")
    val modelName: String? = null,
    @SerialName("model_version")
    val modelVersion: String? = null,
)
