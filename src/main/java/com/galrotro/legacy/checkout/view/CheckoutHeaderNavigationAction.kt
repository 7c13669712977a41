/*
 * Forwards the header's navigation click to the fragment's onNavigationClick.
 */
package com.galrotro.legacy.checkout.view

internal class CheckoutHeaderNavigationAction(private val fragment: LegacyCheckoutFragment) : () -> Unit {
    override fun invoke() = fragment.onNavigationClick()
}
