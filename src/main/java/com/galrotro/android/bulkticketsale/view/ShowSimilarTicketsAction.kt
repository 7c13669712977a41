/*
 * Forwards a tap on the similar tickets control to the event props callback.
 */
package com.galrotro.android.bulkticketsale.view

import com.galrotro.android.bulkticketsale.presentation.props.BulkTicketSaleEventProps

private class ShowSimilarTicketsAction(
    private val props: BulkTicketSaleEventProps,
) : () -> Unit {
    override fun invoke() {
        props.onUserTappedSimilarTickets()
    }
}
