/*
 * Declares how seat-type groups are fed in, whole, as batched updates or one at a time, and read
 * back as their reset state or as a relay holding the latest, possibly null, group.
 */
package com.galrotro.maps.mapbox.hybrid

import com.jakewharton.rxrelay2.BehaviorRelay
import com.galrotro.maps.hybrid.HybridSeatTypeGroup
import com.galrotro.maps.hybrid.HybridSeatTypeMeta

interface HybridListingSeatTypesController {

    fun processNewSeatTypes(newSeatTypes: HybridSeatTypeGroup)

    fun processSeatTypeUpdates(updates: HybridSeatTypeGroup)

    fun processSeatTypeUpdate(update: HybridSeatTypeMeta)

    fun getSeatTypesInResetState(): HybridSeatTypeGroup

    fun getSeatTypes(): BehaviorRelay<out HybridSeatTypeGroup?>

}
