/*
 * Collector that pushes each current min/max price onto the fragment's lastPriceRelay, where
 * LastPriceForwardJob picks it up.
 */
package com.galrotro.android.event.ui

import com.galrotro.domain.common.model.listings.CurrentMinMaxPrice
import kotlinx.coroutines.flow.FlowCollector

internal class MinMaxPriceForwarder(
    private val fragment: MapboxUiEventFragment
) : FlowCollector<CurrentMinMaxPrice> {

    override suspend fun emit(value: CurrentMinMaxPrice) {
        fragment.lastPriceRelay.accept(value)
    }
}
