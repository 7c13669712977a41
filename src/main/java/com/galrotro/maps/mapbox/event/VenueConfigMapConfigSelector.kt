/*
 * Extracts a VenueConfig's second data-class component by delegating to its component2 reference.
 */
package com.galrotro.maps.mapbox.event

import com.galrotro.domain.common.model.venue.config.VenueConfig

internal object VenueConfigMapConfigSelector :
    (VenueConfig) -> Any? by VenueConfig::component2
