/*
 * Calling this callback sends Summary.UserTappedListTickets through the held dispatch function,
 * matching the onUserTappedListTickets prop of the eligible button.
 */
package com.galrotro.android.bulkticketsale.listing.presentation.props

import com.galrotro.android.bulkticketsale.listing.presentation.BulkTicketSaleListingMessage

internal class SummaryButtonPropsListTicketsDispatch(private val dispatch: (BulkTicketSaleListingMessage) -> Unit) :
    () -> Unit {
    override fun invoke() {
        dispatch(BulkTicketSaleListingMessage.Summary.UserTappedListTickets)
    }
}
