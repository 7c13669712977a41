/*
 * Serializable vertical-section item combining a card id with its analytics and card data.
 */
package com.galrotro.android.browse.data.api.bff

import kotlinx.serialization.Serializable

@Serializable
internal data class BffVerticalCard(
    val id: String,
    val analytics: BffCardAnalytics,
    val data: BffVerticalCardData,
) : BffVerticalSectionItem
