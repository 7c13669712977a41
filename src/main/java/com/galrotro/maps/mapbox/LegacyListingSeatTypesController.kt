/*
 * Interface for a holder that merges incoming seat-type groups, exposes them through a replaying
 * relay, and builds a disabled copy.
 */
package com.galrotro.maps.mapbox

import com.jakewharton.rxrelay2.BehaviorRelay
import com.galrotro.maps.model.listing.LegacySeatTypeGroup

interface LegacyListingSeatTypesController {
    fun processNewSeatTypes(seatTypeGroup: LegacySeatTypeGroup)

    fun getSeatTypes(): BehaviorRelay<LegacySeatTypeGroup>

    fun getSeatTypesInResetState(): LegacySeatTypeGroup
}
