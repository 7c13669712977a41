package com.galrotro.android.incentiveprogram.data.api

import kotlinx.serialization.Serializable

@Serializable
data class IncentivePromotionBannerResponse(
    val title: String,
    val cta: String,
) {
    // Both fields are required when deserializing; only local construction falls back to this label.
    constructor(title: String) : this(title, "See details")
}
