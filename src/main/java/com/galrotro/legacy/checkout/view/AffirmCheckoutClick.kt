/*
 * Click handler for the Affirm button: it records the click with the tracker first, then starts
 * Affirm checkout on the fragment.
 */
package com.galrotro.legacy.checkout.view

import com.galrotro.java.tracker.TsmEnumCheckoutItemItemType

internal class AffirmCheckoutClick(private val fragment: LegacyCheckoutFragment) : () -> Unit {
    override fun invoke() {
        fragment.track(
            LegacyCheckoutFragment.Companion.trackItemClick(
                TsmEnumCheckoutItemItemType.AFFIRM_BUTTON,
                fragment
            )
        )
        fragment.startAffirmCheckout()
    }
}
