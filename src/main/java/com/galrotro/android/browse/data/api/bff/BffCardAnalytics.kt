/*
 * Holds per-card analytics decoded by kotlinx.serialization, mapping snake_case JSON keys to
 * properties; only type is required, and every other field becomes null when its key is absent.
 */
package com.galrotro.android.browse.data.api.bff

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Price and score decode as Double, so a whole-number JSON value such as 45 becomes 45.0.
 */
@Serializable
internal data class BffCardAnalytics(
    val type: String,
    @SerialName("item_style_type") val itemStyleType: String? = null,
    @SerialName("event_id") val eventId: String? = null,
    @SerialName("performer_id") val performerId: String? = null,
    @SerialName("lowest_price") val lowestPrice: Double? = null,
    val score: Double? = null,
    @SerialName("model_name") val modelName: String? = null,
    @SerialName("model_version") val modelVersion: String? = null,
)
