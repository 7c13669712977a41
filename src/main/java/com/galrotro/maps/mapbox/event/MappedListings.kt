/*
 * Pairs a list of SectionWithListings with a boolean sorted flag as immutable value data.
 */
package com.galrotro.maps.mapbox.event

internal data class MappedListings(
    val listings: List<SectionWithListings>,
    val sorted: Boolean
)
