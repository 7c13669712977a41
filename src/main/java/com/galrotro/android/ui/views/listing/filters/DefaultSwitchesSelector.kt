/*
 * RxJava mapping function that pulls the default switches list out of a filters view model.
 */
package com.galrotro.android.ui.views.listing.filters

import io.reactivex.functions.Function

internal object DefaultSwitchesSelector : Function<ListingFiltersView.ViewModel, List<ListingFilterSwitchView.ViewModel>> {
    override fun apply(model: ListingFiltersView.ViewModel) = model.defaultSwitches
}
