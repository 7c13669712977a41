package com.galrotro.android.listings.core

import com.galrotro.android.contract.Logger
import com.galrotro.domain.common.model.event.Event

/**
 * Event tags that decide which smart checkout sorting the listings page reports.
 */
internal const val BEST_SEAT_TAG = "best_seat"
internal const val BEST_ROW_TAG = "best_row"
internal const val HAS_SEATMAP_TAG = "has_seatmap"

/**
 * Whether the event carries the tag with this api value; null when the event has no tags at all.
 */
internal fun Event.hasTag(tag: String): Boolean? =
    tags.takeIf { it.isNotEmpty() }?.any { it.apiValue == tag }

/**
 * Logs which sorting the smart checkout listings were filtered with.
 */
internal fun Logger.smartCheckoutFilteredSorting(sorting: String) {
    d("SmartCheckout", "Filtered sorting: $sorting")
}
