/*
 * Reducer-style function that copies a filters view model, swapping in the captured default
 * switches and leaving other fields unchanged.
 */
package com.galrotro.android.ui.views.listing.filters

internal class DefaultSwitchesCopy(
    private val list: List<ListingFilterSwitchView.ViewModel>
) : Function1<ListingFiltersView.ViewModel, ListingFiltersView.ViewModel> {
    override fun invoke(model: ListingFiltersView.ViewModel) = model.copy(
        defaultSwitches = list
    )
}
