package com.galrotro.maps.util

import com.galrotro.maps.model.listing.LegacyListing

/**
 * Carries listings together with a flag saying whether they are sorted.
 */
internal data class LegacyMappedListings(
  @JvmField val listings: List<LegacyListing>,
  @JvmField val sorted: Boolean,
)
