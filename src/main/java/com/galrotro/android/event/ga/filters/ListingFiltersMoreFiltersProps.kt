/*
 * Input for the more-filters section; a null label hides the access code row.
 */
package com.galrotro.android.event.ga.filters

data class ListingFiltersMoreFiltersProps(
    val accessCodeLabel: String?,
    val hasFilterSwitches: Boolean,
)
