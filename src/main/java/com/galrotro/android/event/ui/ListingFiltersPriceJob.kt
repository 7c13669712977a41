/*
 * Suspending job streaming filter prices into MinMaxPriceForwarder, which republishes them on the
 * fragment's lastPriceRelay.
 */
package com.galrotro.android.event.ui

import com.galrotro.android.listings.core.ListingFiltersControllerImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.rx2.asFlow

internal class ListingFiltersPriceJob(private val fragment: MapboxUiEventFragment) : suspend (CoroutineScope) -> Unit {
    /**
     * Requires a ListingFiltersControllerImpl; another controller type throws ClassCastException
     * here.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        (fragment.listingFiltersController as ListingFiltersControllerImpl)
            .prices()
            .asFlow()
            .collect(MinMaxPriceForwarder(fragment))
    }
}
