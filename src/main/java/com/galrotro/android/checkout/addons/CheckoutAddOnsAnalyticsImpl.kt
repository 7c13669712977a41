/*
 * Turns add-on section interactions into tracker events for the UPSELLS form section and sends
 * them through analytics, adding clickId to each event whenever it is set.
 */
package com.galrotro.android.checkout.addons

import com.galrotro.android.analytics.Analytics
import com.galrotro.android.checkout.addons.CheckoutAddOnsAnalytics.QuantitySelectionState
import com.galrotro.java.tracker.TsmCheckoutSectionEdit
import com.galrotro.java.tracker.TsmCheckoutSectionSelect
import com.galrotro.java.tracker.TsmEnumCheckoutSectionEditType
import com.galrotro.java.tracker.TsmEnumCheckoutSectionFormSection

class CheckoutAddOnsAnalyticsImpl(
    val analytics: Analytics,
) : CheckoutAddOnsAnalytics {

    /**
     * Read when each event is built, so a value set later only affects events tracked after it.
     */
    override var clickId: Long? = null

    override fun rootExtrasClicked() {
        // As in quantityChanged, click_id is only set when clickId is non-null.
        val sectionSelect = TsmCheckoutSectionSelect(TsmEnumCheckoutSectionFormSection.UPSELLS)
        analytics.track(clickId?.let { RootExtrasClickedWithClickId(sectionSelect, it) } ?: sectionSelect)
    }

    fun quantityChanged(state: QuantitySelectionState) {

        // Each selection state maps to one edit type; for example, RESELECTED is tracked as
        // USE_SAVED and UNSELECTED as USE_NONE.
        val selectionType = when (state) {
            QuantitySelectionState.ADDED -> TsmEnumCheckoutSectionEditType.ADD
            QuantitySelectionState.UNSELECTED -> TsmEnumCheckoutSectionEditType.USE_NONE
            QuantitySelectionState.RESELECTED -> TsmEnumCheckoutSectionEditType.USE_SAVED
            QuantitySelectionState.EDITED -> TsmEnumCheckoutSectionEditType.EDIT_SAVED
        }

        analytics.track(
            TsmCheckoutSectionEdit(TsmEnumCheckoutSectionFormSection.UPSELLS, selectionType).apply { clickId?.let { click_id = it } }
        )
    }
}
