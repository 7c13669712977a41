/*
 * Describes the originally-paid-price field as either hidden or visible, with its value, a
 * required flag and a save callback.
 */
package com.galrotro.android.bulkticketsale.presentation.props

sealed interface BulkTicketSaleOriginallyPaidPriceProps {

    object Hidden : BulkTicketSaleOriginallyPaidPriceProps

    data class Visible(
        val originallyPaidPrice: String?,
        val isRequired: Boolean,
        val onOriginalPriceSaved: (String) -> Unit,
    ) : BulkTicketSaleOriginallyPaidPriceProps
}
