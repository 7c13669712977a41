/*
 * Turns add-on (upsell) interactions in checkout into tracking events sent through
 * CheckoutAnalytics. The click ID from setClickId is stored state that all three tracking methods
 * attach as click_id while it is non-null. Because the class is activity-scoped, that ID stays in
 * place for later events in the same activity component until it is set again. Call setClickId
 * before the tracking methods, or their events go out without the ID.
 */
package com.galrotro.legacy.checkout.presentation

import com.galrotro.dagger.scope.ActivityScope
import com.galrotro.java.tracker.TsmCheckoutItemClick
import com.galrotro.java.tracker.TsmCheckoutSectionEdit
import com.galrotro.java.tracker.TsmCheckoutSectionSelect
import com.galrotro.java.tracker.TsmEnumCheckoutItemItemType
import com.galrotro.java.tracker.TsmEnumCheckoutSectionEditType
import com.galrotro.java.tracker.TsmEnumCheckoutSectionFormSection
import com.galrotro.legacy.checkout.core.CheckoutAnalytics
import com.galrotro.legacy.checkout.presentation.CheckoutAddOnsAnalytics.QuantitySelectionState
import javax.inject.Inject

@ActivityScope
class CheckoutAddOnsAnalyticsImpl @Inject constructor(
    private val analytics: CheckoutAnalytics,
) : CheckoutAddOnsAnalytics {

    /**
     * While null, each event is sent with click_id left unset.
     */
    private var clickId: Long? = null

    override fun setClickId(clickId: Long?) {
        this.clickId = clickId
    }

    /**
     * A skip is tracked as an item click, not as a section event.
     */
    override fun onSkipClicked() {
        analytics.track(
            TsmCheckoutItemClick(
                TsmEnumCheckoutItemItemType.UPSELL_SKIP,
            ).apply {
                clickId?.let { click_id = it }
            },
        )
    }

    override fun quantityChanged(state: QuantitySelectionState) {
        // Because the when is used as a value, it must cover every QuantitySelectionState, so
        // adding a state forces a new branch here.
        val type = when (state) {
            QuantitySelectionState.ADDED -> TsmEnumCheckoutSectionEditType.ADD
            QuantitySelectionState.UNSELECTED -> TsmEnumCheckoutSectionEditType.USE_NONE
            QuantitySelectionState.RESELECTED -> TsmEnumCheckoutSectionEditType.USE_SAVED
            QuantitySelectionState.EDITED -> TsmEnumCheckoutSectionEditType.EDIT_SAVED
        }
        analytics.track(
            TsmCheckoutSectionEdit(
                TsmEnumCheckoutSectionFormSection.UPSELLS,
                type,
            ).apply {
                clickId?.let { click_id = it }
            },
        )
    }

    override fun rootExtrasClicked() {
        analytics.track(
            TsmCheckoutSectionSelect(TsmEnumCheckoutSectionFormSection.UPSELLS)
                .apply {
                    clickId?.let { click_id = it }
                },
        )
    }
}
