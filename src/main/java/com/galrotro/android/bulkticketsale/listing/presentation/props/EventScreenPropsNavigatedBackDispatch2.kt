/*
 * Holds a dispatch function and, on each call, sends UserNavigatedBack through it, so it can serve
 * as a back-navigation prop.
 */
package com.galrotro.android.bulkticketsale.listing.presentation.props

import com.galrotro.android.bulkticketsale.listing.presentation.BulkTicketSaleListingMessage

internal class EventScreenPropsNavigatedBackDispatch2(private val dispatch: (BulkTicketSaleListingMessage) -> Unit) :
    () -> Unit {
    override fun invoke() {
        dispatch(BulkTicketSaleListingMessage.UserNavigatedBack)
    }
}
