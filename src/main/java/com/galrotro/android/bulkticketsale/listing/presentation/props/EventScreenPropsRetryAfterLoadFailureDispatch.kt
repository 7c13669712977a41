/*
 * A () -> Unit callback that dispatches PricingSheet.UserTappedRetryAfterLoadFailure whenever it
 * is invoked, which turns a retry tap into a pricing-sheet message.
 */
package com.galrotro.android.bulkticketsale.listing.presentation.props

import com.galrotro.android.bulkticketsale.listing.presentation.BulkTicketSaleListingMessage

internal class EventScreenPropsRetryAfterLoadFailureDispatch(private val dispatch: (BulkTicketSaleListingMessage) -> Unit) :
    () -> Unit {
    override fun invoke() {
        dispatch(BulkTicketSaleListingMessage.PricingSheet.UserTappedRetryAfterLoadFailure)
    }
}
