/*
 * No-argument callback that scrolls the payout section into view.
 */
package com.galrotro.android.dayofevent.ticketsale

internal class UpdatePayoutAction(
    private val host: LegacyTicketSaleFragment
) : Function0<Unit> {

    override fun invoke() {
        host.scrollIntoView(host.binding.payout.payout)
    }
}
