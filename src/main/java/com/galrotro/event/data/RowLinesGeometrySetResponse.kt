/*
 * Stores a row-lines geometry response in the controller's rowLinesGeometryResponse value,
 * replacing whatever was held before.
 */
package com.galrotro.event.data

import com.galrotro.android.maps.core.RowLinesGeometryResponse

private suspend fun setRowLinesGeometryResponse(controller: MapDataControllerImpl, response: RowLinesGeometryResponse) {
    controller.rowLinesGeometryResponse.value = response
}
