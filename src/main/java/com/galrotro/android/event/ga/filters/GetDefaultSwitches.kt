/*
 * Returns the model's defaultSwitches list as it is, as a plain Kotlin function value.
 */
package com.galrotro.android.event.ga.filters

internal object GetDefaultSwitches : Function1<GAFiltersViewModel, List<GAListingFilterSwitchView.ViewModel>> {
    override fun invoke(model: GAFiltersViewModel): List<GAListingFilterSwitchView.ViewModel> = model.defaultSwitches
}
