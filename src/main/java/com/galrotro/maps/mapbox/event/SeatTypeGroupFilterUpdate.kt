/*
 * Replaces only the seat type group in the current filters and emits the copy; nothing is emitted
 * while listingFilters holds no value.
 */
package com.galrotro.maps.mapbox.event

import com.galrotro.maps.listings.SeatTypeGroup

private class SeatTypeGroupFilterUpdate(private val impl: ListingFiltersControllerImpl) : (SeatTypeGroup) -> Unit {
    override fun invoke(selectedSeatTypeGroup: SeatTypeGroup) {
        impl.listingFilters.value?.let { currentFilters ->
            impl.listingFilters.accept(
                currentFilters.copy(
                    seatTypeGroup = selectedSeatTypeGroup
                )
            )
        }
    }
}
