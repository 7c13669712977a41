/*
 * Suspending job that streams pricing option changes from the filters controller into
 * PricingOptionCollector, refreshing price-marker timestamps.
 */
package com.galrotro.android.event.ui

import com.galrotro.android.listings.core.ListingFiltersControllerImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.rx2.asFlow

internal class PricingOptionJob(private val fragment: MapboxUiEventFragment) : suspend (CoroutineScope) -> Unit {
    /**
     * Requires a ListingFiltersControllerImpl; any other controller type throws
     * ClassCastException.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        (fragment.listingFiltersController as ListingFiltersControllerImpl)
            .pricingOption()
            .asFlow()
            .collect(PricingOptionCollector(fragment))
    }
}
