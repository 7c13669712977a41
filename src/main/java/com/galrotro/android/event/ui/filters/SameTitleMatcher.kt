/*
 * Matches switch view models by title alone, so two models with equal titles match even when their
 * other fields differ.
 */
package com.galrotro.android.event.ui.filters

import com.galrotro.android.event.ui.legacy.LegacyListingFilterSwitchView

internal class SameTitleMatcher(private val updatedModel: LegacyListingFilterSwitchView.ViewModel) :
    Function1<LegacyListingFilterSwitchView.ViewModel, Boolean> {
    override fun invoke(model: LegacyListingFilterSwitchView.ViewModel) = model.title == updatedModel.title
}
