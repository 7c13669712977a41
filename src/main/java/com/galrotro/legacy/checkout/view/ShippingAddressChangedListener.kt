package com.galrotro.legacy.checkout.view

import com.galrotro.api.model.checkout.ShippingAddress

internal class ShippingAddressChangedListener(private val fragment: LegacyCheckoutFragment) : ShippingCheckoutCardInnerView.OnSelectedShippingAddressChangedListener {
    override fun onSelectedShippingAddressChanged(shippingAddress: ShippingAddress?, collapse: Boolean) {
        // Prevent repeated selection from triggering repeated actions
        val previouslySelected = fragment.checkoutInteractor.selectedShippingAddress
        // Equality check, so an equal address or null to null skips analytics.
        if (previouslySelected != shippingAddress) {
            fragment.checkoutAnalytics.onCheckoutAddressSelected()
            fragment.track(LegacyCheckoutFragment.TrackShippingAddressSelected1)
        }
        if (collapse) {
            fragment.collapseShippingSection()
        }
        // The store and view update and the summary reloads even when the address did not change.
        fragment.checkoutDataMemoryStore.shippingAddress = shippingAddress
        fragment.setShippingAddress(shippingAddress)

        //When the shipping address changes, so does the summary
        //so we should inform the summary presenter to reload
        fragment.checkoutSummaryPresenter.shippingAddressChanged()
    }
}
