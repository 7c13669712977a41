/*
 * Opens the seller notes more-info bottom sheet in the checkout fragment's child fragment manager,
 * under a fixed tag spelling out its class name.
 */
package com.galrotro.legacy.checkout.view

internal class BrokerNotesMoreInfoClick(private val fragment: LegacyCheckoutFragment) : () -> Unit {
    override fun invoke() {
        val bottomSheetFragment = CheckoutSellerNotesMoreInfoBottomSheetFragment()
        bottomSheetFragment.show(
            fragment.childFragmentManager,
            "CheckoutSellerNotesMoreInfoBottomSheetFragment",
        )
    }
}
