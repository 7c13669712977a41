package com.galrotro.android.event.ui.listing.vertical

import com.galrotro.maps.listings.MapState
import io.reactivex.functions.Predicate

/**
 * Filters items using the boolean result of IsOptimalMapState.
 */
public class ListingsPropsPredicate : Predicate<MapState> { override fun test(listingsProps: MapState): Boolean =
    IsOptimalMapState.invoke(listingsProps) }
