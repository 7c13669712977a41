/*
 * Click handler that adds one marketplace to a ticket listing. On a click it first sends a
 * sell-item click event to the tracker, then asks the presenter to set the listing's marketplaces
 * to the current ones plus the chosen one. Both marketplaces are fixed at construction.
 */
package com.galrotro.android.dayofevent.ticketsale

import android.view.View
import com.galrotro.api.model.request.MarketplacesUpdateRequest
import com.galrotro.domain.common.model.tickets.EventTicketListings
import com.galrotro.domain.common.model.tickets.Marketplace
import com.galrotro.domain.common.model.tickets.MarketplaceId
import com.galrotro.java.tracker.ActionTracker
import com.galrotro.java.tracker.TsmEnumSellItemItemType
import com.galrotro.java.tracker.TsmSellItemClick

internal class EditMarketplaceClickListener(
    private val currentMarketplaces: List<Marketplace>,
    private val nextMarketplace: Marketplace,
    private val presenter: TicketSaleEditMarketplaceBottomSheetDialog.EditMarketPlacePresenter,
    private val listing: EventTicketListings.Listing,
    private val tracker: ActionTracker
) : View.OnClickListener {
    override fun onClick(view: View) {
        // The request carries the whole set, not just the addition: current [A, B] with next C
        // sends [A, B, C]. No deduplication is done here.
        val allMarketplaces = (currentMarketplaces + nextMarketplace).map { it.id }

        // Both GalroTro marketplace ids share one tracking type; any other marketplace uses the
        // generic list button.
        val tsmEnumSellItemItemType = when (nextMarketplace.id) {
            MarketplaceId.GALROTRO_OPEN, MarketplaceId.GALROTRO -> TsmEnumSellItemItemType.LIST_GALROTRO_BUTTON
            else -> TsmEnumSellItemItemType.LIST_BUTTON
        }

        tracker.track(TsmSellItemClick(tsmEnumSellItemItemType))

        presenter.updateListingMarketplaces(
            listingId = listing.id,
            listingRequest = MarketplacesUpdateRequest(marketplaceIds = ArrayList(allMarketplaces)),
        )
    }
}
