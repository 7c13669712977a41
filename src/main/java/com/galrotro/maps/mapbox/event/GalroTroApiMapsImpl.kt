/*
 * Implements the maps API by forwarding each URL lookup to the maps service.
 */
package com.galrotro.maps.mapbox.event

import com.galrotro.maps.api.GalroTroApiMaps
import com.galrotro.maps.contract.GalroTroApiServiceMaps

internal class GalroTroApiMapsImpl(
    private val galroTroApiServiceMaps: GalroTroApiServiceMaps,
) : GalroTroApiMaps {
    /**
     * Always passes 1 as the service's second argument.
     */
    override suspend fun mapByUrl(url: String) = galroTroApiServiceMaps.mapByUrl(url, 1)
}
