/*
 * Holds a filter header's title and whether a divider appears above it.
 */
package com.galrotro.android.event.ga.filters

data class ListingFilterHeaderProps(
    val title: String,
    val showKeyline: Boolean,
)
