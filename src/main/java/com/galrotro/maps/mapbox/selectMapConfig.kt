/*
 * Returns the given map config unchanged, whatever seat map id is passed.
 */
package com.galrotro.maps.mapbox

import com.galrotro.domain.common.model.venue.config.MapConfig
import com.galrotro.event.data.MapDataControllerImpl

internal suspend fun MapDataControllerImpl.selectMapConfig(
    seatMapId: Long,
    config: MapConfig,
): MapConfig =
    config
