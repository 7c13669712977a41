/*
 * Handles a tap on the Affirm learn-more link: the click is tracked every time, but the Affirm
 * promotion opens only while the checkout summary is not pending.
 */
package com.galrotro.legacy.checkout.view

import com.eldarix.android.Affirm
import com.galrotro.java.tracker.TsmEnumCheckoutItemItemType

internal class AffirmLearnMoreClick(private val fragment: LegacyCheckoutFragment) : (Affirm.PromoRequestData) -> Unit {
    override fun invoke(promoRequestData: Affirm.PromoRequestData) {
        val type = TsmEnumCheckoutItemItemType.AFFIRM_LEARN_MORE
        fragment.trackItemClick(type)
        if (!fragment.checkoutSummaryPresenter.isSummaryPending) {
            Affirm.onPromotionClick(fragment.requireActivity(), promoRequestData, true)
        }
    }
}
