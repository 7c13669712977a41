/*
 * Picks the promo-codes switch out of a list of default switches and pushes a copy with the
 * requested checked state to the filters view.
 */
package com.galrotro.android.event.ui.filters

import com.galrotro.android.event.ui.legacy.LegacyListingFilterSwitchView
import com.galrotro.android.event.ui.legacy.LegacyListingFiltersSwitchType

import io.reactivex.functions.Consumer

class PromoCodesSwitchConsumer(
    private val view: GAListingFiltersView,
    private val isChecked: Boolean
) : Consumer<List<LegacyListingFilterSwitchView.ViewModel>> {
    override fun accept(defaultSwitches: List<LegacyListingFilterSwitchView.ViewModel>) {
        // Only the first match is used; with no match or an empty list, the view is not updated.
        defaultSwitches
            .firstOrNull { it.switchType is LegacyListingFiltersSwitchType.PromoCodes }
            ?.copy(isChecked = isChecked)
            ?.also { view.updateViewModel(it) }
    }
}
