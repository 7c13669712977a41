/*
 * Serializable ranked section item pairing an id with its analytics and data payload.
 */
package com.galrotro.android.browse.data.api.bff

import kotlinx.serialization.Serializable

@Serializable
internal data class BffRankedItem(
    val id: String,
    val analytics: BffRankedItemAnalytics,
    val data: BffRankedItemData,
) : BffRankedSectionItem
