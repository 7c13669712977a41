/*
 * Suspend contract that fetches map geometry by URL; the result may be null.
 */
package com.galrotro.maps.api

import com.galrotro.maps.model.response.MapGeometryResponse

interface GalroTroApiMaps {

    //region Maps

    suspend fun mapByUrl(mapUrl: String): MapGeometryResponse?

    //endregion
}
