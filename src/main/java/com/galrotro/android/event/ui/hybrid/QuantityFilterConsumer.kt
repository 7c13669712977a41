/*
 * Reports a quantity filter to analytics whenever an Event arrives. It builds a
 * TsmEventListingsFilter of type QUANTITY for the event's id, sets the quantity fixed at
 * construction, and passes the filter to the fragment's eventAnalytics.
 */
package com.galrotro.android.event.ui.hybrid

import com.galrotro.domain.common.model.event.Event
import com.galrotro.java.tracker.TsmEnumEventListingsFilterType
import com.galrotro.java.tracker.TsmEnumEventListingsUiOrigin
import com.galrotro.java.tracker.TsmEventListingsFilter
import io.reactivex.functions.Consumer

class QuantityFilterConsumer(
    private val fragment: HybridMapboxUiEventFragment,
    private val quantity: Long,
) : Consumer<Event> {

    override fun accept(event: Event) {
        val eventId = event.id
        // The fragment state at the moment the event arrives picks the origin: filters hidden
        // means the collections bar, and filters shown means the filter/sort modal.
        val isFromCollectionsBar = !fragment.fragmentState.isShowingFilters
        val origin = if (isFromCollectionsBar) {
            TsmEnumEventListingsUiOrigin.COLLECTIONS_BAR
        } else {
            TsmEnumEventListingsUiOrigin.FILTER_SORT_MODAL
        }

        val filter = TsmEventListingsFilter(
            isFromCollectionsBar,
            eventId,
            TsmEnumEventListingsFilterType.QUANTITY,
            origin
        )
        filter.quantity = quantity
        fragment.eventAnalytics.onListingsFiltered(filter)
    }
}
