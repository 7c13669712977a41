package com.galrotro.android.event.ga.filters

import com.galrotro.android.event.ui.listing.ListingFiltersPriceView
import com.galrotro.android.listings.core.ListingFiltersController
import com.galrotro.pricegraph.PriceGraphController

/**
 * Keeps both controllers for the ListingFiltersPriceView.Listener callbacks.
 */
internal class PriceGraphListener(
    private val priceGraphController: PriceGraphController,
    private val filtersController: ListingFiltersController
) : ListingFiltersPriceView.Listener
