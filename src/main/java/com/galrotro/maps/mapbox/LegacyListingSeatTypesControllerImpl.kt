/*
 * Keeps the latest seat-type group in a BehaviorRelay, merges each new group into the held one,
 * and builds a copy with every option disabled. Until processNewSeatTypes has run once, the relay
 * is empty and getSeatTypesInResetState returns an empty group.
 */
package com.galrotro.maps.mapbox

import com.jakewharton.rxrelay2.BehaviorRelay
import com.galrotro.maps.model.listing.LegacySeatTypeGroup

class LegacyListingSeatTypesControllerImpl : LegacyListingSeatTypesController {
    private val seatTypes = BehaviorRelay.create<LegacySeatTypeGroup>()

    override fun processNewSeatTypes(seatTypeGroup: LegacySeatTypeGroup) {
        val currentValue = seatTypes.value

        val updatedSeatTypes = if (currentValue != null) {
            val currentObstructedView = currentValue.obstructedView
            val newObstructedView = seatTypeGroup.obstructedView

            // An existing obstructed view keeps its state; otherwise the new one is taken
            val updatedObstructedView = when {
                // When both groups have an obstructed view, the current one wins, so its enabled
                // state survives. When the new group has none, the result has none, even if one
                // was held.
                newObstructedView != null && currentObstructedView != null -> currentObstructedView
                else -> newObstructedView
            }

            val updatedAdaSeatTypes = currentValue.adaSeatTypes.toMutableSet()

            val knownSeatTypes = currentValue.adaSeatTypes.map { seatType -> seatType.label }

            // Seat types are matched by label, so an incoming one whose label is already held is
            // dropped. For example, held {A}, incoming {A, B} gives {A, B} with the old A kept.
            seatTypeGroup.adaSeatTypes.forEach { seatType ->
                if (knownSeatTypes.contains(seatType.label) == false) {
                    updatedAdaSeatTypes.add(seatType)
                }
            }

            LegacySeatTypeGroup(updatedAdaSeatTypes, updatedObstructedView)
        } else {
            seatTypeGroup
        }

        seatTypes.accept(updatedSeatTypes)
    }

    override fun getSeatTypes(): BehaviorRelay<LegacySeatTypeGroup> = seatTypes

    /**
     * Returns an empty group when nothing has been processed yet.
     */
    override fun getSeatTypesInResetState(): LegacySeatTypeGroup = seatTypes.value?.let { legacySeatTypeGroup  ->
        val resetState = legacySeatTypeGroup.copy(
            obstructedView = legacySeatTypeGroup.obstructedView?.copy(enabled = false),
            adaSeatTypes = legacySeatTypeGroup.adaSeatTypes.map { it.copy(enabled = false) }.toSet()
        )
        resetState
    } ?: LegacySeatTypeGroup(emptySet())

}
