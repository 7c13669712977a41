/*
 * Reports quantity filter changes to analytics. Each change launches a coroutine in the fragment's
 * lifecycle scope. That coroutine reads the event from the map data controller and sends a
 * quantity filter record keyed by the event id, along with a callback for the same quantity.
 */
package com.galrotro.android.event.ui

import androidx.lifecycle.lifecycleScope
import com.galrotro.android.event.ui.listing.filters.ComposeQuantitySelectController
import com.galrotro.java.tracker.TsmEnumEventListingsFilterType
import com.galrotro.java.tracker.TsmEnumEventListingsUiOrigin
import com.galrotro.java.tracker.TsmEventListingsFilter
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.asFlow

internal class MapboxUiEventFragmentQuantityListener(private val fragment: MapboxUiEventFragment) : ComposeQuantitySelectController.Listener {
    override fun onQuantityFilterChanged(quantity: Long) {
        fragment.lifecycleScope.launch {
            // Every emission of the event stream triggers a separate analytics call. The coroutine
            // runs until the stream completes or the fragment's scope is cancelled.
            fragment.mapDataController.event()
                .toObservable()
                .asFlow()
                .collect {
                    fragment.eventAnalytics.onListingsFiltered(
                        TsmEventListingsFilter(
                            true,
                            it.id,
                            TsmEnumEventListingsFilterType.QUANTITY,
                            TsmEnumEventListingsUiOrigin.COLLECTIONS_BAR,
                        ).apply {
                            // The quantity is set on the built record after construction, so each
                            // record carries the value passed to this change.
                            this.quantity = quantity
                        },
                        quantityFilterCallback(quantity),
                    )
                }
        }
    }
}
