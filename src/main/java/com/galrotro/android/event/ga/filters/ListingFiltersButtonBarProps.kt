/*
 * Holds the two click callbacks that the filters button bar hands to its buttons.
 */
package com.galrotro.android.event.ga.filters

data class ListingFiltersButtonBarProps(
    val onClickReset: () -> Unit,
    val onClickDone: () -> Unit,
)
