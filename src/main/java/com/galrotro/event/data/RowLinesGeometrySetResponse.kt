package com.galrotro.event.data

import com.galrotro.android.maps.core.RowLinesGeometryResponse

context(controller: MapDataControllerImpl)
private suspend fun setRowLinesGeometryResponse(response: RowLinesGeometryResponse) {
    // Replaces the held response outright; nothing is merged with earlier geometry.
    controller.rowLinesGeometryResponse.value = response
}
