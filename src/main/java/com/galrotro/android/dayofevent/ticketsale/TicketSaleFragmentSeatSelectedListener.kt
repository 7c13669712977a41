/*
 * Stores the seat option picked in the seat spinner in the fragment's state, then reports the edit
 * to analytics with the current data, seats and quantity.
 */
package com.galrotro.android.dayofevent.ticketsale

import android.view.View
import android.widget.AdapterView
import com.galrotro.android.ui.utilities.NoopOnItemSelectedListener

internal class TicketSaleFragmentSeatSelectedListener(
    private val fragment: TicketSaleFragment
) : NoopOnItemSelectedListener() {

    override fun onItemSelected(
        parent: AdapterView<*>,
        v: View?,
        i: Int,
        l: Long
    ) {

        val fragmentState: TicketSaleFragment.State = fragment.fragmentState
        val seatsAdapter = fragment.seatsAdapter
        fragmentState.seats = seatsAdapter.getItem(i)
        // A quantity must already be stored, since it is force-unwrapped here.
        fragment.analytics.onSellSeatEdit(
            fragmentState.data,
            fragmentState.seats,
            fragmentState.quantity!!
        )
    }
}
