/*
 * A callback that scrolls the fragment's payout view into sight when invoked.
 */
package com.galrotro.android.dayofevent.ticketsale

internal class TicketSaleFragmentUpdatePayoutAction(
    private val fragment: TicketSaleFragment
) : () -> Unit {
    override fun invoke() {
        fragment.scrollIntoView(fragment.binding.payout.payout)
    }
}
