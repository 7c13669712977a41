/*
 * Pairs a venue configuration with an optional map style string.
 */
package com.galrotro.domain.common.model.venue.config

data class VenueConfigAndMapStyle(
    val venueConfig: VenueConfig,
    val mapStyle: String?
)
