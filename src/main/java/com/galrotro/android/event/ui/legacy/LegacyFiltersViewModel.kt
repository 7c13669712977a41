/*
 * Holds the switch lists for each group of the legacy listing filters, plus a packagesOnly flag.
 * Every field defaults to an empty list or false, so a bare constructor call yields a model with
 * no switches.
 */
package com.galrotro.android.event.ui.legacy

data class LegacyFiltersViewModel(
    val defaultSwitches: List<LegacyListingFilterSwitchView.ViewModel> = emptyList(),
    val accessibilitySwitches: List<LegacyListingFilterSwitchView.ViewModel> = emptyList(),
    val packageSwitches: List<LegacyListingFilterSwitchView.ViewModel> = emptyList(),
    val sortSwitches: List<LegacyListingFilterSwitchView.ViewModel> = emptyList(),
    val promoCodeSwitches: List<LegacyListingFilterSwitchView.ViewModel> = emptyList(),
    val packagesOnly: Boolean = false,
)
