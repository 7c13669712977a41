/*
 * Carries the analytics fields attached to a featured card, decoded with kotlinx.serialization,
 * where snake_case JSON keys map onto camelCase properties through SerialName.
 */
package com.galrotro.android.browse.data.api.bff

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only type is required; each other property defaults to null, so a payload that omits those keys
 * still decodes.
 */
@Serializable
internal data class BffFeaturedCardAnalytics(
    val type: String,
    @SerialName("style_type")
    val styleType: String? = null,
    @SerialName("event_id")
    val eventId: String? = null,
    @SerialName("performer_id")
    val performerId: String? = null,
    @SerialName("promotion_id")
    val promotionId: String? = null,
    @SerialName("lowest_price")
    val lowestPrice: Double? = null,
    val score: Double? = null,
    @SerialName("model_name")
    val modelName: String? = null,
    @SerialName("model_version")
    val modelVersion: String? = null,
)
