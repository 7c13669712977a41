@file:JvmName("SeatTypesFilterer")

package com.galrotro.android.listings.core

/**
 * Returns true if any ADA SeatTypeMeta is enabled
 */
fun ListingFilters.isAdaFilterActive(): Boolean = seatTypes.adaSeatTypes.any(
    predicate = SeatTypeMeta.Accessible::enabled,
)
