package com.galrotro.maps.view

import androidx.compose.runtime.internal.StabilityInferred
import com.galrotro.domain.common.model.listings.Listing

/**
 * Source of truth for the listings in the current viewport.
 */
internal sealed interface ViewportListings {
    /** Listings have yet to be observed */
    @StabilityInferred(parameters = 0)
    data object Uninitialized : ViewportListings

    /** Use an unconstrained set of listings */
    @StabilityInferred(parameters = 0)
    data object Unconstrained : ViewportListings

    /** Use only the given set of listings */
    @StabilityInferred(parameters = 0)
    data class Constrained(val listings: List<Listing>) : ViewportListings
}
