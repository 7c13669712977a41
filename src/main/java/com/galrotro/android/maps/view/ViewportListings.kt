/*
 * Models viewport listings as uninitialized, unconstrained, or constrained to a listing list.
 */
package com.galrotro.android.maps.view

import com.galrotro.domain.common.model.listings.Listing

sealed interface ViewportListings {
    data object Uninitialized: ViewportListings
    data object Unconstrained: ViewportListings
    data class Constrained(val listings: List<Listing>): ViewportListings
}
