/*
 * Click handler for the Affirm button that records an Affirm button item click first and then
 * starts Affirm checkout.
 */
package com.galrotro.legacy.checkout.view

import com.galrotro.java.tracker.TsmEnumCheckoutItemItemType

internal class AffirmButtonClick(private val fragment: LegacyCheckoutFragment) : () -> Unit {
    override fun invoke() {
        fragment.trackItemClick(
            TsmEnumCheckoutItemItemType.AFFIRM_BUTTON
        )
        fragment.startAffirmCheckout()
    }
}
