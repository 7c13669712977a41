/*
 * Scrolls the ticket sale screen so that the payout row is visible when invoked.
 */
package com.galrotro.android.dayofevent.ticketsale

internal class ScrollToPayout(
    val fragment: TicketSaleFragment,
) : () -> Unit {
    override fun invoke() {
        val payoutRow = fragment.binding.payout.payout
        fragment.scrollIntoView(payoutRow)
    }
}
