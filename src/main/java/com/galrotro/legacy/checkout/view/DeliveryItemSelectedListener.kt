/*
 * Handles delivery spinner changes: remembers the position in the fragment state, selects the
 * adapter's delivery method at that position, and refreshes the purchase summary; an empty
 * selection counts as a delivery-option section click.
 */
package com.galrotro.legacy.checkout.view

import android.view.View
import android.widget.AdapterView
import com.galrotro.java.tracker.TsmEnumCheckoutSectionFormSection
import com.galrotro.legacy.checkout.data.CheckoutFragmentState

class DeliveryItemSelectedListener(private val fragment: LegacyCheckoutFragment) :
    AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View, position: Int, id: Long) {
        (fragment.fragmentState as CheckoutFragmentState).spinnerDeliveryPosition = position
        fragment.setSelectedDeliveryMethod(fragment.deliveryAdapter.getItem(position))
        fragment.refreshPurchaseSummary()
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
        fragment.clickSection(TsmEnumCheckoutSectionFormSection.DELIVERY_OPTION)
    }
}
