/*
 * Unwraps a stream of optional config-and-style values into just their venue configs.
 */
package com.galrotro.event.data

import com.galrotro.domain.common.model.venue.config.VenueConfig
import com.galrotro.domain.common.model.venue.config.VenueConfigAndMapStyle

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

internal fun Flow<VenueConfigAndMapStyle?>.venueConfigs(): Flow<VenueConfig> {
  // Null emissions are dropped rather than passed on as null.
  return filterNotNull()
    .map { venueConfigAndStyle -> venueConfigAndStyle.venueConfig }
}
