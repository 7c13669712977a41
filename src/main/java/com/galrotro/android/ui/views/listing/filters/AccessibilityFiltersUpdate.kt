/*
 * Replaces only the accessibility switch list of a filters view model; copy keeps every other
 * field as it was.
 */
package com.galrotro.android.ui.views.listing.filters

internal class AccessibilityFiltersUpdate(
    private val filters: List<ListingFilterSwitchView.ViewModel>
) : (ListingFiltersView.ViewModel) -> ListingFiltersView.ViewModel {
    override fun invoke(vm: ListingFiltersView.ViewModel) = vm.copy(accessibilitySwitches = filters)
}
