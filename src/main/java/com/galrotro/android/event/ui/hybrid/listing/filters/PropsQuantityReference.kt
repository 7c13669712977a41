/*
 * Callback for a chosen ticket count: it tracks a quantity filter event carrying that count, then
 * stores the count on the filters controller.
 */
package com.galrotro.android.event.ui.hybrid.listing.filters

import com.galrotro.java.tracker.TsmEnumEventListingsFilterType

internal class PropsQuantityReference(
    private val receiver: ComposeListingFiltersController
) : Function1<Long, Unit> {

    override fun invoke(numTickets: Long) {
        receiver.trackListingsFiltered(
            TsmEnumEventListingsFilterType.QUANTITY,
            { apply { quantity = numTickets.toInt().toLong() } }
        )
        receiver.dependencies.filtersController.setNumTickets(numTickets)
    }
}
