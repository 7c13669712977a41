/*
 * Callable on an accessible seat type, usable wherever a function from that type to Unit is
 * expected.
 */
package com.galrotro.maps.mapbox

import com.galrotro.maps.model.listing.LegacySeatTypeMeta

internal class ProcessSeatTypeUpdateNewAdaSeatTypes : (LegacySeatTypeMeta.Accessible) -> Unit {
    override fun invoke(seatType: LegacySeatTypeMeta.Accessible) {
        when {
            else -> true
        }
    }
}
