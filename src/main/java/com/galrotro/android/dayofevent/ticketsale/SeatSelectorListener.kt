/*
 * Stores the seats picked in the seat spinner on the fragment state and tracks a seat-edit event
 * with the seats joined by hyphens, e.g. "1-2".
 */
package com.galrotro.android.dayofevent.ticketsale

import android.view.View
import android.widget.AdapterView
import com.galrotro.android.ui.utilities.NoopOnItemSelectedListener
import com.galrotro.java.tracker.TsmSellSeatEdit

internal class SeatSelectorListener(
    private val host: LegacyTicketSaleFragment
) : NoopOnItemSelectedListener() {

    override fun onItemSelected(adapterView: AdapterView<*>, view: View?, i: Int, l: Long) {
        host.fragmentState.apply {
            @Suppress("UNCHECKED_CAST")
            seats = host.seatsAdapter.getItem(i) as List<String>
        }

        host.analytics.track(
            TsmSellSeatEdit(
                host.fragmentState.data.eventId.toLong(),
                host.fragmentState.seats.joinToString("-"),
                host.fragmentState.data.ticketGroupId
            ).also {
                // Requires a quantity to have been chosen first; a null quantity throws here.
                it.quantity = host.fragmentState.quantity!!.toLong()
            }
        )
    }
}
