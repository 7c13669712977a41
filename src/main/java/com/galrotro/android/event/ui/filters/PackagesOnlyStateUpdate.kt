/*
 * Reducer that sets the packagesOnly flag of a filters view model to the value given at
 * construction.
 */
package com.galrotro.android.event.ui.filters

import com.galrotro.android.event.ui.legacy.LegacyFiltersViewModel

internal class PackagesOnlyStateUpdate(private val packagesOnly: Boolean) :
    Function1<LegacyFiltersViewModel, LegacyFiltersViewModel> {
    override fun invoke(model: LegacyFiltersViewModel) = model.copy(packagesOnly = packagesOnly)
}
