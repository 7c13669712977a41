package com.galrotro.legacy.checkout.presentation

import com.galrotro.contract.navigation.destination.ListingDetailNavDestination
import com.galrotro.java.tracker.TsmEnumCheckoutSortType
import com.galrotro.domain.common.model.listings.legacy.LegacyListing
import com.galrotro.domain.common.model.listings.legacy.LegacyListing.Companion.toLegacyListing

/**
 * The checkout's listing in the legacy shape, rebuilt from the navigation args' API listing on
 * each read.
 */
val ListingDetailNavDestination.Args.legacyListing: LegacyListing
    get() = listing.toLegacyListing()

/**
 * The navigation args carry no map geometry (only its URL, in venueConfig's mapConfig), so there
 * is none to hand on; readers skip the null.
 */
val ListingDetailNavDestination.Args.mapGeometry: Any?
    get() = null

/**
 * The listing detail args carry no checkout sort type, so there is none to report.
 */
val ListingDetailNavDestination.Args.sortType: TsmEnumCheckoutSortType?
    get() = null
