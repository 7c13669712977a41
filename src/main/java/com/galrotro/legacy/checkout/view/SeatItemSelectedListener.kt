package com.galrotro.legacy.checkout.view

import android.view.View
import android.widget.AdapterView

import com.galrotro.api.model.checkout.PurchaseProduct
import com.galrotro.java.tracker.TsmEnumCheckoutSectionFormSection

/**
 * Called when user chooses a seat option.
 * Sets selected seat in checkout interactor, refreshes the purchase summary
 * and sends TSM events.
 */
class SeatItemSelectedListener internal constructor(private val fragment: LegacyCheckoutFragment) : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(parent: AdapterView<*>?, view: View, position: Int, id: Long) {
        val seatOption: PurchaseProduct.SeatOption = fragment.seatAdapter.getItem(position)
        // Prevent repeated selection from triggering repeated actions
        val previouslySelected = fragment.checkoutInteractor.purchaseProduct.selectedSeat
        // Reference comparison: only a different SeatOption instance counts as a new selection, so
        // an equal but distinct object still fires analytics.
        if (previouslySelected !== seatOption) {
            fragment.checkoutAnalytics.onCheckoutSeatSelected(seatOption)
            fragment.track(LegacyCheckoutFragment.TrackSeatSelected1)
            fragment.track(LegacyCheckoutFragment.TrackSeatSelected2)
            fragment.clickSection(TsmEnumCheckoutSectionFormSection.SEATS)
        }
        // The seat is stored and the summary refreshed even when the same seat is reselected.
        fragment.checkoutInteractor.purchaseProduct.selectedSeat = seatOption
        fragment.refreshPurchaseSummary()
    }

    /**
     * Clearing the selection still reports the seats section.
     */
    override fun onNothingSelected(parent: AdapterView<*>?) {
        fragment.clickSection(TsmEnumCheckoutSectionFormSection.SEATS)
    }
}
