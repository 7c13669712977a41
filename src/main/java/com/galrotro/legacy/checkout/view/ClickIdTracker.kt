/*
 * Forwards each click id, null included, to the fragment's checkout analytics trackClickId.
 */
package com.galrotro.legacy.checkout.view

internal class ClickIdTracker(private val fragment: LegacyCheckoutFragment) : (Long?) -> Unit {
    override fun invoke(clickId: Long?) {
        fragment.checkoutAnalytics.trackClickId(clickId)
    }
}
