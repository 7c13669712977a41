/*
 * Featured item implementing BffFeaturedItem, pairing an id with its analytics and data payloads.
 */
package com.galrotro.android.browse.data.api.bff

import kotlinx.serialization.Serializable

@Serializable
internal data class BffFeaturedCard(
    val id: String,
    val analytics: BffFeaturedCardAnalytics,
    val data: BffFeaturedCardData,
) : BffFeaturedItem
