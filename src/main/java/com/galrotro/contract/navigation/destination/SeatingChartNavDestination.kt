/*
 * Points to the shared seating chart screen for one venue configuration and venue id.
 */
package com.galrotro.contract.navigation.destination

import com.galrotro.domain.common.model.venue.config.VenueConfig

public data class SeatingChartNavDestination(
    val venueConfig: VenueConfig,
    val venueId: Long
) : SharedDestination
