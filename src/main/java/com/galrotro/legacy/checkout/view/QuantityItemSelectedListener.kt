/*
 * Handles quantity spinner changes: logs analytics for real changes, stores the new quantity, and
 * refreshes the purchase summary.
 */
package com.galrotro.legacy.checkout.view

import android.view.View
import android.widget.AdapterView
import com.galrotro.java.tracker.TsmEnumCheckoutSectionFormSection

class QuantityItemSelectedListener(private val fragment: LegacyCheckoutFragment) :
    AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val selectedQuantity = fragment.adapterQuantity.getItem(position) as Int
        fragment.checkoutDataMemoryStore.selectedQuantity = 0
        // Skipped when the stored quantity is still 0 or unchanged: going from 0 to 2 tracks
        // nothing, and going from 2 to 4 tracks once.
        if (fragment.checkoutInteractor.selectedQuantity != 0 && selectedQuantity != fragment.checkoutInteractor.selectedQuantity) {
            fragment.checkoutAnalytics.onCheckoutQuantitySelected(selectedQuantity)
            fragment.track(LegacyCheckoutFragment.Companion.trackQuantitySelected1)
            fragment.track(LegacyCheckoutFragment.Companion.trackQuantitySelected2)
            fragment.clickSection(TsmEnumCheckoutSectionFormSection.QUANTITY)
        }
        // Stored after the comparison, since the check needs the previous value.
        fragment.checkoutInteractor.selectedQuantity = selectedQuantity
        fragment.refreshPurchaseSummary()
    }

    /**
     * Nothing selected still counts as a quantity section click.
     */
    override fun onNothingSelected(parent: AdapterView<*>?) {
        fragment.clickSection(TsmEnumCheckoutSectionFormSection.QUANTITY)
    }
}
