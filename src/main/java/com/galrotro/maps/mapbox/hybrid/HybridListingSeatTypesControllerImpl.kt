package com.galrotro.maps.mapbox.hybrid

import com.jakewharton.rxrelay2.BehaviorRelay
import com.galrotro.kotlin.extensions.copyWithUpdatedItem
import com.galrotro.maps.hybrid.HybridSeatTypeGroup
import com.galrotro.maps.hybrid.HybridSeatTypeMeta

/**
 * Holds the current seat types (ADA and obstructed view) of the hybrid map and emits every change.
 */
internal class HybridListingSeatTypesControllerImpl : HybridListingSeatTypesController {
    /**
     * The relay holds no value until the first group is accepted, so every reader below handles a
     * null value.
     */
    private val seatTypes = BehaviorRelay.create<HybridSeatTypeGroup>()

    override fun getSeatTypes(): BehaviorRelay<HybridSeatTypeGroup> = seatTypes

    /**
     * reset ADA state and the 'OBV' state.
     */
    override fun getSeatTypesInResetState(): HybridSeatTypeGroup {
        val currentSeatTypes = seatTypes.value

        return if (currentSeatTypes != null) {
            currentSeatTypes.copy(
                obstructedView = currentSeatTypes.obstructedView?.copy(enabled = false),
                adaSeatTypes = currentSeatTypes.adaSeatTypes.map { it.copy(enabled = false) }.toSet()
            )
        } else {
            // With nothing received yet, the reset state is a group with an empty ADA set.
            HybridSeatTypeGroup(emptySet())
        }
    }

    /**
     * Update the current seat types to match the new set of seat types based on incoming change.
     * new set of seat types:
     *  - keep any current seat types that match by label.  This keeps the existing states of the ADA types.
     *  - add any new ADA types
     */
    override fun processNewSeatTypes(group: HybridSeatTypeGroup) {
        val currentSeatTypes = seatTypes.value
        val seatTypesToAccept = if (currentSeatTypes != null) {
            // The current obstructed-view state is kept only while the incoming group still has
            // one. If the incoming group has none, the result has none.
            val compiledOVBSeatTypes = currentSeatTypes.obstructedView?.takeIf { group.obstructedView != null } ?: group.obstructedView

            val adaSeatTypes = currentSeatTypes.adaSeatTypes.toMutableSet()
            // Labels are captured before adding, so current ADA types missing from the incoming
            // group are never removed.
            val currentSeatTypeLabels = adaSeatTypes.map { it.label }
            group.adaSeatTypes.forEach { newType ->
                if (currentSeatTypeLabels.contains(newType.label).not()) {
                    adaSeatTypes.add(newType)
                }
            }

            HybridSeatTypeGroup(
                adaSeatTypes = adaSeatTypes,
                obstructedView = compiledOVBSeatTypes
            )
        } else {
            // The first group received is taken as is.
            group
        }

        seatTypes.accept(seatTypesToAccept)
    }

    override fun processSeatTypeUpdate(meta: HybridSeatTypeMeta) {
        // Updates that arrive before any seat types have been received are dropped.
        val currentSeatTypes = seatTypes.value ?: return

        when (meta) {
            is HybridSeatTypeMeta.Accessible -> {
                val newAda = currentSeatTypes.adaSeatTypes.toList()
                    .copyWithUpdatedItem(meta) { it.label == meta.label }.toSet()
                seatTypes.accept(currentSeatTypes.copy(adaSeatTypes = newAda))
            }
            is HybridSeatTypeMeta.ObstructedView -> {
                seatTypes.accept(currentSeatTypes.copy(obstructedView = meta))
            }
        }
    }

    override fun processSeatTypeUpdates(group: HybridSeatTypeGroup) {
        // Replaces the whole group without merging, so earlier ADA and obstructed-view states are
        // discarded.
        seatTypes.accept(group)
    }
}
