/*
 * Bottom sheet for editing which marketplaces a ticket listing is on. It inflates its layout
 * during construction and exposes the binding to callers. EditMarketplaceData.from derives what to
 * show from a listing, and EditMarketPlacePresenter receives marketplace updates and partner-code
 * requests, for example from EditMarketplaceClickListener.
 */
package com.galrotro.android.dayofevent.ticketsale

import android.content.Context
import com.galrotro.android.dayofevent.ticketsale.databinding.SgTicketSaleEditListingBottomSheetBinding
import com.galrotro.android.ui.bottomsheet.GalroTroBottomSheetDialog
import com.galrotro.api.model.request.MarketplacesUpdateRequest
import com.galrotro.domain.common.model.tickets.EventTicketListings
import com.galrotro.domain.common.model.tickets.ListingTransferData
import com.galrotro.domain.common.model.tickets.Marketplace
import com.galrotro.domain.common.model.tickets.MarketplaceDisplayMode
import com.galrotro.kotlin.extensions.isNotNullOrEmpty

internal class TicketSaleEditMarketplaceBottomSheetDialog(
    context: Context
) : GalroTroBottomSheetDialog(context) {

    interface EditMarketPlacePresenter {
        fun updateListingMarketplaces(listingId: String, listingRequest: MarketplacesUpdateRequest)
        fun openPartnerCodes(listing: EventTicketListings.Listing)
    }

    enum class State {
        LOADING,
        ERROR,
        DONE,
    }

    data class EditMarketplaceData(
        val listing: EventTicketListings.Listing,
        val currentMarketplaces: List<Marketplace>,
        val nextMarketplace: Marketplace?,
        val showPartnerCodes: Boolean
    ) {
        companion object {
            /**
             * The next marketplace is the first one the user may list on that the listing is not
             * on yet and that is displayed. Partner codes show when the listing's LIST action
             * carries delegated tickets.
             */
            fun from(listing: EventTicketListings.Listing): EditMarketplaceData {
                // A null list becomes empty, so the contains check below treats the listing as on
                // no marketplace.
                val currentMarketplaces = listing.currentUserMarketplaces.orEmpty()
                // The order of the available list decides the pick. With current [A] and available
                // [A, B, C], where B has display mode NONE, the result is C. A null list or no
                // match gives null.
                val nextMarketplace = listing.availableUserMarketplaces?.firstOrNull {
                    !currentMarketplaces.contains(it) && it.displayMode != MarketplaceDisplayMode.NONE
                }
                // Only the first LIST action is checked. Missing actions, meta or tickets, or an
                // empty tickets list, all give false.
                val showPartnerCodes = listing.actions
                    ?.firstOrNull { it.type == ListingTransferData.Action.Type.LIST }
                    ?.meta
                    ?.tickets
                    .isNotNullOrEmpty()
                return EditMarketplaceData(listing, currentMarketplaces, nextMarketplace, showPartnerCodes)
            }
        }
    }

    /**
     * Inflated at construction, so callers can reach the views before the dialog is shown.
     */
    val binding: SgTicketSaleEditListingBottomSheetBinding = SgTicketSaleEditListingBottomSheetBinding.inflate(layoutInflater)

    init {
        setContentView(binding.root)
    }
}
