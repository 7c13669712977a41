/*
 * Passed along with a recoupment API error, this callback scrolls the recoupment view into sight
 * when invoked.
 */
package com.galrotro.android.dayofevent.ticketsale

internal class TicketSaleFragmentShowRecoupmentApiErrorAction(
    private val fragment: TicketSaleFragment
) : () -> Unit {
    override fun invoke() {
        fragment.scrollIntoView(fragment.binding.recoupment.recoupment)
    }
}
