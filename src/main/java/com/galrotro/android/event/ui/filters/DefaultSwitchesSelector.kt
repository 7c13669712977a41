/*
 * Reads the default switch list out of a filters view model, as an RxJava Function that can serve
 * as a map step in a stream.
 */
package com.galrotro.android.event.ui.filters

import com.galrotro.android.event.ui.legacy.LegacyFiltersViewModel
import com.galrotro.android.event.ui.legacy.LegacyListingFilterSwitchView

import io.reactivex.functions.Function

object DefaultSwitchesSelector :
    Function<LegacyFiltersViewModel, List<LegacyListingFilterSwitchView.ViewModel>> {
    /**
     * Hands back the model's own list as is; nothing is filtered or reordered here.
     */
    override fun apply(model: LegacyFiltersViewModel): List<LegacyListingFilterSwitchView.ViewModel> =
        model.defaultSwitches
}
