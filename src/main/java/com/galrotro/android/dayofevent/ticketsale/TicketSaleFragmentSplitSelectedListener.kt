/*
 * Stores the split option chosen in the splits spinner in the fragment's state, and offsets the
 * dropdown so it opens aligned with the selected row.
 */
package com.galrotro.android.dayofevent.ticketsale

import android.view.View
import android.widget.AdapterView
import com.galrotro.android.ui.utilities.NoopOnItemSelectedListener
import com.galrotro.api.model.sales.SplitOption

internal class TicketSaleFragmentSplitSelectedListener(
    private val fragment: TicketSaleFragment
) : NoopOnItemSelectedListener() {

    override fun onItemSelected(
        parent: AdapterView<*>,
        v: View?,
        i: Int,
        l: Long
    ) {
        // Shift the dropdown up by the height of the items above the selected one
        v?.let { view ->
            fragment.binding.splits.splitsSpinner.dropDownVerticalOffset = -view.height * i
        }

        // The nullable cast lets a null adapter item clear the stored split option rather than
        // throw.
        fragment.fragmentState.splitOption = fragment.splitsAdapter.getItem(i) as SplitOption?
    }
}
