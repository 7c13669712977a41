/*
 * Turns the save callback into a message: calling it with the entered price text dispatches
 * UserTappedSaveOriginalPriceButton carrying that text.
 */
package com.galrotro.android.bulkticketsale.listing.presentation.props

import com.galrotro.android.bulkticketsale.listing.presentation.BulkTicketSaleListingMessage

/**
 * User tapped the button to save the originally-paid price.
 */
internal class SaveOriginalPriceTapped(
    private val dispatch: (BulkTicketSaleListingMessage) -> Unit,
) : (String) -> Unit {

    override fun invoke(value: String) {
        // The text is passed on as entered, without parsing or checks here.
        dispatch(BulkTicketSaleListingMessage.UserTappedSaveOriginalPriceButton(value))
    }
}
