/*
 * Reacts to the quantity spinner: each selection updates the fragment's button text with the
 * chosen amount. When the quantity differs from the stored one, it stores the new value, hides the
 * splits row for one ticket or fewer, shows the seat-selection loading indicator and fetches the
 * prelist again.
 */
package com.galrotro.android.dayofevent.ticketsale

import android.view.View
import android.widget.AdapterView
import com.galrotro.android.ui.utilities.NoopOnItemSelectedListener

internal class TicketSaleFragmentQuantitySelectedListener(
    private val fragment: TicketSaleFragment
) : NoopOnItemSelectedListener() {

    /**
     * The first, automatic selection is not reported to analytics; later selections are.
     */
    private var isNotFirst = false

    override fun onItemSelected(
        parent: AdapterView<*>,
        v: View?,
        i: Int,
        l: Long
    ) {
        val quantityAdapter = fragment.quantityAdapter
        // Assumes the adapter holds a non-null item at the selected position.
        val quantity = quantityAdapter.getItem(i)!!
        val fragmentState = fragment.fragmentState
        val isEditing = fragmentState.isEditing
        fragment.textState.value = TicketSaleButtonTextData(
            amount = quantity,
            textRes = when (isEditing) {
                // While an existing sale is being edited, the button reads Save; otherwise it
                // shows the total-sale text.
                true -> R.string.save
                else -> R.string.ticket_sale_your_total_sale
            },
            isEditing = isEditing
        )

        // Only a changed quantity starts a refetch, so selecting the current value again just
        // refreshes the button text.
        if (fragmentState.quantity == null || fragmentState.quantity!! != quantity) {
            fragmentState.quantity = quantity
            if (fragmentState.quantity == null || fragmentState.quantity!! <= 1) {
                fragment.setSplitsVisibility(View.GONE)
            }
            fragment.binding.seatSelection.loadingQuantitySeatSelection.show()
            fragment.fetchPrelist()
        }

        if (isNotFirst)
            fragment.analytics.onQuantitySave()

        isNotFirst = true
    }
}
