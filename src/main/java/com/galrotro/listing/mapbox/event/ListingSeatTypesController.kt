/*
 * Contract for a holder of the current seat type group, exposed as a relay. It has methods to
 * replace the group, merge in a new group, update one entry, or get a reset copy.
 */
package com.galrotro.listing.mapbox.event

import com.jakewharton.rxrelay2.BehaviorRelay
import com.galrotro.listing.listings.SeatTypeGroup
import com.galrotro.listing.listings.SeatTypeMeta

interface ListingSeatTypesController {
    val seatTypes: BehaviorRelay<SeatTypeGroup>

    fun processSeatTypeUpdates(seatTypeGroup: SeatTypeGroup)

    fun processNewSeatTypes(seatTypeGroup: SeatTypeGroup)

    fun processSeatTypeUpdate(seatTypeMeta: SeatTypeMeta)

    fun getSeatTypesInResetState(): SeatTypeGroup
}
