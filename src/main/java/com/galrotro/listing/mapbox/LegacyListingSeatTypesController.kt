/*
 * Declares seat-type group state held in a BehaviorRelay, which replays its latest group to new
 * subscribers, plus a reset form and a way to process new groups.
 */
package com.galrotro.listing.mapbox

import com.jakewharton.rxrelay2.BehaviorRelay
import com.galrotro.listing.model.listing.LegacySeatTypeGroup

interface LegacyListingSeatTypesController {
    val seatTypes: BehaviorRelay<LegacySeatTypeGroup?>?
    val seatTypesInResetState: LegacySeatTypeGroup
    fun processNewSeatTypes(seatTypes: LegacySeatTypeGroup)
}
