/*
 * Copies a filters view model with packagesOnly set to the captured flag, leaving other fields
 * unchanged.
 */
package com.galrotro.android.ui.views.listing.filters

internal class PackagesOnlyCopy(
    private val packagesOnly: Boolean
) : Function1<ListingFiltersView.ViewModel, ListingFiltersView.ViewModel> {
    override fun invoke(model: ListingFiltersView.ViewModel) = model.copy(
        packagesOnly = packagesOnly
    )
}
