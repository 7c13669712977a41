/*
 * Reports price-type section clicks and saved bottom-sheet edits through the checkout analytics
 * tracker. Each event is tagged with the click id last stored by setClickId.
 */
package com.galrotro.legacy.checkout.presentation

import com.galrotro.dagger.scope.ActivityScope
import com.galrotro.java.tracker.TsmCheckoutSectionEdit
import com.galrotro.java.tracker.TsmCheckoutSectionSelect
import com.galrotro.java.tracker.TsmEnumCheckoutSectionEditType
import com.galrotro.java.tracker.TsmEnumCheckoutSectionFormSection
import com.galrotro.legacy.checkout.core.CheckoutAnalytics

@ActivityScope
internal class CheckoutPriceTypeAnalyticsImpl(
    private val analytics: CheckoutAnalytics,
) : CheckoutPriceTypeAnalytics {
    /**
     * Null until set; while null, click_id is left at the event's default.
     */
    private var clickId: Long? = null

    override fun setClickId(clickId: Long?) {
        this.clickId = clickId
    }

    /**
     * Sends an EDIT_SAVED edit event for the price-type section.
     */
    override fun priceTypeBottomSheetChangesApplied() {
        analytics.track(
            TsmCheckoutSectionEdit(
                TsmEnumCheckoutSectionFormSection.PRICE_TYPES,
                TsmEnumCheckoutSectionEditType.EDIT_SAVED
            ).apply {
                clickId?.let { click_id = it }
            }
        )
    }

    /**
     * Sends a section-select event for the price-type section.
     */
    override fun priceTypeSectionChangeClicked() {
        analytics.track(
            TsmCheckoutSectionSelect(
                TsmEnumCheckoutSectionFormSection.PRICE_TYPES
            ).apply {
                clickId?.let { click_id = it }
            }
        )
    }
}
