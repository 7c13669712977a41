/*
 * Defines the contract for seat-type filter state, which is held in a relay that replays the
 * latest SeatTypeGroup to subscribers.
 */
package com.galrotro.maps.mapbox.event

import com.jakewharton.rxrelay2.BehaviorRelay
import com.galrotro.maps.listings.SeatTypeGroup
import com.galrotro.maps.listings.SeatTypeMeta

internal interface ListingSeatTypesController {
    val seatTypes: BehaviorRelay<SeatTypeGroup>

    fun processNewSeatTypes(group: SeatTypeGroup)

    fun processSeatTypeUpdate(meta: SeatTypeMeta)

    fun processSeatTypeUpdates(group: SeatTypeGroup)

    /**
     * Nullable in the contract; the implementation shown always returns a group.
     */
    fun getSeatTypesInResetState(): SeatTypeGroup?
}
