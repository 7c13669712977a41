package com.galrotro.eventtickets.view.compose

import com.galrotro.android.dayofevent.eventtickets.view.ListingTransferViewState
import com.galrotro.domain.common.model.tickets.ListingTransferData

/**
 * One listing or outgoing transfer card: label is the eyebrow above, header and body the seat
 * lines, price the formatted total. listingId tags the card's pager page.
 */
data class EventTicketsListingTransferViewProps(
    val iconType: IconType,
    val label: String?,
    val header: String?,
    val body: String?,
    val price: String?,
    val description: String?,
    val actions: List<Action>,
    val state: ListingTransferViewState,
    val listingId: String,
    val isOnlyNflListing: Boolean,
    val isSmartPriced: Boolean,
) {

    enum class IconType {
        LISTING,
        TRANSFER,
    }

    data class Action(
        val buttonType: ListingTransferData.Action.Meta.ButtonType,
        val text: String,
        val onClick: () -> Unit,
    )
}
