/*
 * Wraps a dispatch function as a zero-argument callback. Each call sends the summary Load message
 * through it and keeps no state of its own.
 */
package com.galrotro.android.bulkticketsale.listing.presentation.props

import com.galrotro.android.bulkticketsale.listing.presentation.BulkTicketSaleListingMessage

private class SummaryScreenPropsCompanionMapToProps4(
    val dispatch: (BulkTicketSaleListingMessage) -> Unit,
) : () -> Unit {
    override fun invoke() {
        this.dispatch(BulkTicketSaleListingMessage.Summary.Load)
    }
}
