package com.galrotro.android.bulkticketsale.listing.presentation.props

import com.galrotro.android.bulkticketsale.listing.presentation.BulkTicketSaleListingMessage

/**
 * User tapped the button to add an original price.
 */
internal class AddOriginalPriceTapped(
    private val dispatch: (BulkTicketSaleListingMessage) -> Unit,
) : () -> Unit {

    /**
     * As a () -> Unit it fills onAddOriginalPriceTapped; each tap sends the same message.
     */
    override fun invoke() {
        dispatch(BulkTicketSaleListingMessage.UserTappedAddOriginalPriceButton)
    }
}
