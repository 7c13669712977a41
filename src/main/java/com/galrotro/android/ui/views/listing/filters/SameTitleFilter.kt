/*
 * Matches switch view models whose title equals the captured updated model's title, using Kotlin's
 * == comparison.
 */
package com.galrotro.android.ui.views.listing.filters

internal class SameTitleFilter(
    private val updatedModel: ListingFilterSwitchView.ViewModel
) : Function1<ListingFilterSwitchView.ViewModel, Boolean> {
    override fun invoke(model: ListingFilterSwitchView.ViewModel): Boolean {
        return model.title == updatedModel.title
    }
}
