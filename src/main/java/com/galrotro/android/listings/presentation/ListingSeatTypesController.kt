/*
 * Contract for processing seat-type changes, both whole groups and single entries, and publishing
 * the current group through a relay.
 */
package com.galrotro.android.listings.presentation

import com.jakewharton.rxrelay2.BehaviorRelay

interface ListingSeatTypesController {
    fun processSeatTypeUpdates(seatTypes: SeatTypeGroup)
    fun processNewSeatTypes(seatTypes: SeatTypeGroup)
    /**
     * Accepts a null seat type.
     */
    fun processSeatTypeUpdate(seatType: SeatTypeMeta?)

    fun getSeatTypes(): BehaviorRelay<SeatTypeGroup>
    /**
     * Returns the seat-type group as it should look after a reset.
     */
    fun getSeatTypesInResetState(): SeatTypeGroup
}
