/*
 * No-argument callback that makes the payout method image visible.
 */
package com.galrotro.android.dayofevent.ticketsale

import android.view.View

internal class ShowPayoutAction(
    private val host: LegacyTicketSaleFragment
) : Function0<Unit> {

    override fun invoke() {
        host.binding.payout.imagePayoutMethod.visibility = View.VISIBLE
    }
}
