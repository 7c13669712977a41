package com.galrotro.android.bulkticketsale.listing.presentation.props

import com.galrotro.android.bulkticketsale.listing.presentation.BulkTicketSaleListingMessage

/**
 * User tapped the info tooltip for the originally paid price.
 */
internal class OriginalPriceTooltipTapped(
    private val dispatch: (BulkTicketSaleListingMessage) -> Unit,
) : () -> Unit {

    /**
     * As a () -> Unit it fills onInfoTooltipTapped; each tap sends the same message.
     */
    override fun invoke() {
        dispatch(BulkTicketSaleListingMessage.UserTappedOriginalPricePaidTooltip)
    }
}
