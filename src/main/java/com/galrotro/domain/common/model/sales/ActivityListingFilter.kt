/*
 * Listing filters used with the API, each tied to the exact string sent or received, and decoded
 * through ActivityListingFilterSerializer.
 */
package com.galrotro.domain.common.model.sales

import com.galrotro.domain.common.model.ApiEnum
import kotlinx.serialization.Serializable

@Serializable(with = ActivityListingFilterSerializer::class)
enum class ActivityListingFilter(override val apiValue: String) : ApiEnum<ActivityListingFilter> {
    ACTIVE_LISTINGS("active_listings"),
    SOLD_LISTINGS("sold_listings"),
    /**
     * Fallback entry that decoding returns for any string that matches no other entry.
     */
    UNKNOWN("UNKNOWN"),
}
