/*
 * Opens the share sheet for the checkout's event through the fragment's navigation.
 */
package com.galrotro.legacy.checkout.view

internal class CheckoutHeaderShareAction(private val fragment: LegacyCheckoutFragment) : () -> Unit {
    override fun invoke() {
        fragment.requireNavigation().shareEvent.showEventShareSheet(fragment.checkoutInteractor.initialData.event)
    }
}
