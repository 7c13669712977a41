/*
 * Starts a fragment purchase whose params come from the Google Pay chain.
 */
package com.galrotro.legacy.checkout.view

internal class GooglePayPurchase(
    private val fragment: LegacyCheckoutFragment
) : () -> Unit {
    override fun invoke() {
        fragment.purchase(GooglePayPurchaseListing(fragment), true, false)
    }
}
