/*
 * Records each emitted min/max price in the fragment's state as the last price range.
 */
package com.galrotro.android.event.ui

import com.galrotro.domain.common.model.listings.CurrentMinMaxPrice
import kotlinx.coroutines.flow.FlowCollector

internal class MapboxUiEventFragmentSetupDisposables20Collector(
    private val fragment: MapboxUiEventFragment,
) : FlowCollector<CurrentMinMaxPrice> {
    override suspend fun emit(value: CurrentMinMaxPrice) {
        // copy replaces only lastPriceRange and keeps the rest of the state unchanged.
        fragment.fragmentState = fragment.fragmentState.copy(
            lastPriceRange = value,
        )
    }
}
