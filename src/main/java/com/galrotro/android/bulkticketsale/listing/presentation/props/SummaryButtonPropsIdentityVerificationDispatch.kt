/*
 * Wraps a dispatcher as a no-argument callback that sends Summary.UserStartedIdentityVerification
 * each time it is called, fitting the identity-verification button's onClick.
 */
package com.galrotro.android.bulkticketsale.listing.presentation.props

import com.galrotro.android.bulkticketsale.listing.presentation.BulkTicketSaleListingMessage

internal class SummaryButtonPropsIdentityVerificationDispatch(private val dispatch: (BulkTicketSaleListingMessage) -> Unit) :
    () -> Unit {
    override fun invoke() {
        dispatch(BulkTicketSaleListingMessage.Summary.UserStartedIdentityVerification)
    }
}
