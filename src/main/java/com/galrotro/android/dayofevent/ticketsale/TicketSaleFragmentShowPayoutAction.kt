/*
 * A callback that makes the payout method image visible when invoked.
 */
package com.galrotro.android.dayofevent.ticketsale

import android.view.View

internal class TicketSaleFragmentShowPayoutAction(
    private val fragment: TicketSaleFragment
) : () -> Unit {
    override fun invoke() {
        fragment.binding.payout.imagePayoutMethod.visibility = View.VISIBLE
    }
}
