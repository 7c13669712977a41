/*
 * Keeps the current seat-type group in a behavior relay and emits each new state through it. New
 * groups are merged into the existing set by label, and single updates replace one accessible type
 * or the obstructed view. The reset method builds a copy with everything disabled but does not
 * emit it.
 */
package com.galrotro.android.listings.presentation

import com.jakewharton.rxrelay2.BehaviorRelay
import com.galrotro.kotlin.extensions.copyWithUpdatedItem

class ListingSeatTypesControllerImpl : ListingSeatTypesController {

    override val seatTypes: BehaviorRelay<SeatTypeGroup> = BehaviorRelay.create()

    override fun getSeatTypesInResetState(): SeatTypeGroup {
        // Returns the disabled copy without accepting it into the relay. With no value yet, it
        // returns an empty group.
        return seatTypes.value?.let {
            SeatTypeGroup(
                adaSeatTypes = it.adaSeatTypes.map { adaSeatType -> adaSeatType.copy(enabled = false) }.toSet(),
                obstructedView = it.obstructedView?.copy(enabled = false)
            )
        } ?: SeatTypeGroup(emptySet())
    }
    override fun processNewSeatTypes(seatTypeGroup: SeatTypeGroup) {
        // An empty relay takes the incoming group as is. Otherwise existing entries win by label:
        // current {A enabled} plus new {A, B} gives {A enabled, B}.
        seatTypes.value?.let { currentSeatTypes ->
            // Labels already known before merging in the new seat types
            val currentLabels = currentSeatTypes.adaSeatTypes.map { it.label }
            val updatedSeatTypeGroup: SeatTypeGroup = seatTypeGroup.copy(
                // Keep the obstructed view from the relay if both groups have one, otherwise take the new one
                obstructedView = seatTypeGroup.obstructedView?.let { currentSeatTypes.obstructedView ?: it },
                // Only add new seat types whose label is not present yet
                adaSeatTypes = currentSeatTypes.adaSeatTypes.toMutableSet().apply {
                    addAll(seatTypeGroup.adaSeatTypes.filter { it.label !in currentLabels })
                }
            )

            seatTypes.accept(updatedSeatTypeGroup)
        } ?: seatTypes.accept(seatTypeGroup)
    }

    override fun processSeatTypeUpdate(seatTypeMeta: SeatTypeMeta) {
        // Updates that arrive before any group exists are dropped.
        val currentGroup = seatTypes.value ?: return

        when (seatTypeMeta) {
            is SeatTypeMeta.Accessible -> seatTypes.accept(
                currentGroup.copy(adaSeatTypes = copyWithUpdatedItem(currentGroup.adaSeatTypes, seatTypeMeta) {
                    it.label == seatTypeMeta.label
                })
            )
            is SeatTypeMeta.ObstructedView -> seatTypes.accept(
                currentGroup.copy(obstructedView = seatTypeMeta)
            )
        }
    }

    override fun processSeatTypeUpdates(seatTypeGroup: SeatTypeGroup) {
        // Replaces the whole group with no merging, unlike processNewSeatTypes.
        seatTypes.accept(seatTypeGroup)
    }
}
