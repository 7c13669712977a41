/*
 * Defines the seat-type filter state: a stream of the current group, a reset copy, merging a new
 * group, and updating one entry.
 */
package com.galrotro.maps.mapbox

import com.galrotro.maps.model.listing.SeatTypeGroup
import com.galrotro.maps.model.listing.SeatTypeMeta
import io.reactivex.Observable

interface ListingSeatTypesController {
  fun getSeatTypes(): Observable<SeatTypeGroup>
  fun getSeatTypesInResetState(): SeatTypeGroup
  fun processNewSeatTypes(seatTypes: SeatTypeGroup)
  fun processSeatTypeUpdate(seatTypeMeta: SeatTypeMeta)
}
