package com.galrotro.android.browse.data.api.bff

import kotlinx.serialization.Serializable

/**
 * None of these fields has a default, so each key is required when decoding.
 */
@Serializable
data class BffFeaturedCard(
    override val id: String,
    override val analytics: BffFeaturedCardAnalytics,
    val data: BffFeaturedCardData,
) : BffFeaturedItem
