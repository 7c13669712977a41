/*
 * Asks the fragment's presentation for market intel on one listing within its list, yielding null
 * when presentation is null.
 */
package com.galrotro.android.event.ui

import com.galrotro.domain.common.model.listings.ListRowMarketIntel
import com.galrotro.domain.common.model.listings.Listing

internal suspend fun MapboxUiEventFragment.fetchMarketIntel(
    listing: Listing,
    listings: List<Listing>,
): ListRowMarketIntel? = presentation?.marketIntelOf(listing, listings)
