/*
 * Reacts to quantity spinner selections. It always refreshes the action button text. Only when the
 * quantity actually changes does it store the quantity, hide splits for a single ticket, show a
 * loading indicator and refetch prelist data.
 */
package com.galrotro.android.dayofevent.ticketsale

import android.view.View
import android.widget.AdapterView
import com.galrotro.android.ui.utilities.NoopOnItemSelectedListener

internal class QuantitySelectorListener(
    private val host: LegacyTicketSaleFragment
) : NoopOnItemSelectedListener() {

    private var isNotFirst = false

    override fun onItemSelected(adapterView: AdapterView<*>, view: View?, position: Int, id: Long) {
        val selectedItem = host.quantityAdapter.getItem(position) as Int

        val editMode = host.fragmentState.isEditing
        host.textState.value = TicketSaleButtonTextData(
            selectedItem,
            if (editMode) R.string.general_save else R.plurals.tickets_prelist_list,
            editMode
        )

        // Picking the stored quantity again, e.g. 2 when 2 is stored, skips the refetch.
        if (host.fragmentState.quantity == null || host.fragmentState.quantity != selectedItem) {
            host.fragmentState.quantity = selectedItem

            val quantity = host.fragmentState.quantity
            // Splits are hidden for one ticket or fewer but never made visible here.
            if (quantity == null || quantity <= 1) {
                host.setSplitsVisibility(View.GONE)
            }

            host.binding.seatSelection.loadingQuantitySeatSelection.show()
            host.fetchPrelist()
        }

        // Do not call on initial selection
        if (isNotFirst) {
            host.ticketSaleAnalytics.onQuantitySave()
        }

        isNotFirst = true
    }
}
