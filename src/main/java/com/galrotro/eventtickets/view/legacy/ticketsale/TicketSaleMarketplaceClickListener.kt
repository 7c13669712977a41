/*
 * Handles a tap on a marketplace sale option: it collects the ids of the given marketplaces plus
 * the selected one, logs a sell-item click whose type depends on the selected marketplace, then
 * asks the presenter to update the listing's marketplaces with those ids. Tracking always runs
 * before the update request.
 */
package com.galrotro.eventtickets.view.legacy.ticketsale

import android.view.View
import com.galrotro.api.model.request.MarketplacesUpdateRequest
import com.galrotro.domain.common.model.tickets.EventTicketListings
import com.galrotro.domain.common.model.tickets.Marketplace
import com.galrotro.domain.common.model.tickets.MarketplaceId
import com.galrotro.eventtickets.view.legacy.mvp.EventTicketsPresenter
import com.galrotro.eventtickets.view.legacy.mvp.EventTicketsPresenterImpl
import com.galrotro.java.tracker.ActionTracker
import com.galrotro.java.tracker.TsmEnumSellItemItemType
import com.galrotro.java.tracker.TsmSellItemClick

class TicketSaleMarketplaceClickListener(
    private val marketplaces: List<Marketplace>,
    private val selectedMarketplace: Marketplace,
    private val presenter: EventTicketsPresenter,
    private val listing: EventTicketListings.Listing,
    private val actionTracker: ActionTracker
) : View.OnClickListener {

    /**
     * The presenter must be an EventTicketsPresenterImpl, since the cast before the update throws
     * ClassCastException for any other implementation.
     */
    override fun onClick(view: View) {
        // The selected marketplace goes last; plus removes no duplicates, so an id already in
        // marketplaces appears twice.
        val marketplaceIds = marketplaces.plus(
            selectedMarketplace
        ).map { it.id }

        // GALROTRO and GALROTRO_OPEN share one tracking type; every other marketplace counts as
        // the generic list button.
        val type = when (selectedMarketplace.id) {
            MarketplaceId.GALROTRO_OPEN,
            MarketplaceId.GALROTRO -> TsmEnumSellItemItemType.LIST_GALROTRO_BUTTON

            else -> TsmEnumSellItemItemType.LIST_BUTTON
        }
        actionTracker.track(TsmSellItemClick(type))

        (presenter as EventTicketsPresenterImpl).updateListingMarketplaces(listing.id, MarketplacesUpdateRequest(ArrayList(marketplaceIds)))
    }
}
