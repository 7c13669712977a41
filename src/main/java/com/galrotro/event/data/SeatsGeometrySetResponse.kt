/*
 * Stores a seats geometry response in the controller's seatsGeometryResponse value, replacing the
 * previous one.
 */
package com.galrotro.event.data

import com.galrotro.android.maps.core.SeatsGeometryResponse

private suspend fun setSeatsGeometryResponse(controller: MapDataControllerImpl, response: SeatsGeometryResponse) {
    controller.seatsGeometryResponse.value = response
}
