/*
 * Holds three groups of filter switch view models and a packages-only flag, which default to empty
 * lists and false.
 */
package com.galrotro.android.event.ga.filters

data class GAFiltersViewModel(
    val defaultSwitches: List<GAListingFilterSwitchView.ViewModel> = emptyList(),
    val accessibilitySwitches: List<GAListingFilterSwitchView.ViewModel> = emptyList(),
    val packageSwitches: List<GAListingFilterSwitchView.ViewModel> = emptyList(),
    val isPackagesOnly: Boolean = false,
)
