/*
 * Reducer that swaps in the promo-code switch list given at construction and copies all other
 * fields from the given model.
 */
package com.galrotro.android.event.ui.filters

import com.galrotro.android.event.ui.legacy.LegacyFiltersViewModel
import com.galrotro.android.event.ui.legacy.LegacyListingFilterSwitchView

internal class PromoCodeSwitchesUpdate(private val switches: List<LegacyListingFilterSwitchView.ViewModel>) :
    Function1<LegacyFiltersViewModel, LegacyFiltersViewModel> {
    override fun invoke(model: LegacyFiltersViewModel) =
        model.copy(promoCodeSwitches = switches)
}
