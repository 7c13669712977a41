/*
 * Shows a new seller notes more-info bottom sheet in the fragment's child fragment manager, tagged
 * with its class name.
 */
package com.galrotro.legacy.checkout.view

internal class ShowSellerNotesMoreInfoAction(
    private val fragment: LegacyCheckoutFragment
) : () -> Unit {

    override fun invoke() {
        CheckoutSellerNotesMoreInfoBottomSheetFragment().show(
            fragment.childFragmentManager,
            "CheckoutSellerNotesMoreInfoBottomSheetFragment"
        )
    }
}
