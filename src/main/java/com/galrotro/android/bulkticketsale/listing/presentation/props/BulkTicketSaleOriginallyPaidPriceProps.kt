package com.galrotro.android.bulkticketsale.listing.presentation.props

import java.math.BigDecimal

/**
 * Represents the visibility state and callbacks for the "Originally Paid Price"
 * UI section in the bulk ticket listing screen.
 */
sealed interface BulkTicketSaleOriginallyPaidPriceProps {

    /**
     * UI should not show original-paid-price section for this listing.
     */
    object Hidden : BulkTicketSaleOriginallyPaidPriceProps

    /**
     * UI should show the original-paid-price section for this event.
     *
     * @property originallyPaidPrice Current originally-paid price, if available.
     */
    data class Visible(
        val originallyPaidPrice: BigDecimal?,
        val onInfoTooltipTapped: () -> Unit,
        val onAddOriginalPriceTapped: () -> Unit,
        val onOriginalPriceSaved: (newPrice: String) -> Unit,
    ) : BulkTicketSaleOriginallyPaidPriceProps
}
