/*
 * Scrolls the ticket sale screen so that the recoupment condition view is visible when invoked.
 */
package com.galrotro.android.dayofevent.ticketsale

internal class ScrollToRecoupment(
    val fragment: TicketSaleFragment,
) : () -> Unit {
    override fun invoke() {
        val condition = fragment.binding.recoupment.recoupment
        fragment.scrollIntoView(condition)
    }
}
