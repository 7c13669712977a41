/*
 * Immutable state of the hybrid listing filters screen. Every field has a default, so an empty
 * instance can be created, and updates are made through copy.
 */
package com.galrotro.android.event.ui.filters.hybrid

import com.galrotro.android.api.listings.model.PrimaryListingFilterConfig
import com.galrotro.domain.common.model.event.Event
import com.galrotro.maps.hybrid.PackageViewModel

data class HybridListingFiltersViewModel(
    val event: Event? = null,
    val packageViewModels: Set<PackageViewModel> = setOf(),
    val sortMethod: String? = null,
    val defaultSwitches: List<HybridListingFilterSwitchView.ViewModel> = emptyList(),
    val accessibilitySwitches: List<HybridListingFilterSwitchView.ViewModel> = emptyList(),
    val allInPricingEnabled: Boolean = false,
    val primaryListingFilterConfig: PrimaryListingFilterConfig? = null,
    val primaryOnly: Boolean = false
)
