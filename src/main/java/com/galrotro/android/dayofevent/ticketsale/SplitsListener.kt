/*
 * Stores the chosen split option on the fragment state whenever the splits spinner selection
 * changes.
 */
package com.galrotro.android.dayofevent.ticketsale

import android.view.View
import android.widget.AdapterView
import com.galrotro.android.ui.utilities.NoopOnItemSelectedListener
import com.galrotro.domain.common.model.sales.SplitOption

internal class SplitsListener(
    private val host: LegacyTicketSaleFragment
) : NoopOnItemSelectedListener() {

    override fun onItemSelected(adapterView: AdapterView<*>, view: View?, i: Int, l: Long) {
        view?.let {
            // Moves the dropdown up one row height per position, e.g. item 2 with 48px rows opens
            // 96px higher.
            host.binding.splits.splitsSpinner.dropDownVerticalOffset = -view.height * i
        }
        host.fragmentState.apply {
            splitOption = host.splitsAdapter.getItem(i) as SplitOption?
        }
    }
}
