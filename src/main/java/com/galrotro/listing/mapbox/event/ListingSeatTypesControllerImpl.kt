/*
 * Keeps the current seat type group in a relay and rebuilds it on whole replacements, merges and
 * single-entry updates. Each changing method reads the relay's latest value, builds a new group
 * and pushes it, so subscribers see every change. Single-entry updates do nothing until some group
 * has been set. The reset method reads the same value but returns a disabled copy without pushing
 * it.
 */
package com.galrotro.listing.mapbox.event

import com.jakewharton.rxrelay2.BehaviorRelay
import com.galrotro.domain.view.extensions.copyWithUpdatedItem
import com.galrotro.listing.listings.SeatTypeGroup
import com.galrotro.listing.listings.SeatTypeMeta

class ListingSeatTypesControllerImpl : ListingSeatTypesController {
    /**
     * Starts with no value, so value is null until the first accept, and the methods below check
     * for that.
     */
    override val seatTypes: BehaviorRelay<SeatTypeGroup> = BehaviorRelay.create()

    override fun processSeatTypeUpdates(seatTypeGroup: SeatTypeGroup) {
        seatTypes.accept(seatTypeGroup)
    }

    /**
     * Merges the new group into the current one instead of replacing it, so entries already known
     * keep their current state.
     */
    override fun processNewSeatTypes(seatTypeGroup: SeatTypeGroup) {
        val currentSeatTypes = seatTypes.value

        val signal = if (currentSeatTypes != null) {
            val newObstructedView = seatTypeGroup.obstructedView
            val currentObstructedView = currentSeatTypes.obstructedView
            // The current obstructed view is kept only when the new group also carries one
            val preferredObstructedView =
                if (currentObstructedView != null && newObstructedView != null) currentObstructedView else newObstructedView

            val adaSeatTypes = currentSeatTypes.adaSeatTypes.toMutableSet()
            val currentLabels = adaSeatTypes.map { it.label }

            // Matching is by label only, so a current {A enabled} merged with new {A disabled, B}
            // gives {A enabled, B}.
            seatTypeGroup.adaSeatTypes.forEach {
                if (!currentLabels.contains(it.label)) {
                    adaSeatTypes.add(it)
                }
            }

            SeatTypeGroup(
                adaSeatTypes = adaSeatTypes,
                obstructedView = preferredObstructedView
            )
        } else {
            // With no prior group, the new one is taken as is.
            seatTypeGroup
        }

        seatTypes.accept(signal)
    }

    override fun processSeatTypeUpdate(seatTypeMeta: SeatTypeMeta) {
        // Without a current group there is nothing to update, so the call is ignored.
        val currentSeatTypes = seatTypes.value ?: return

        when (seatTypeMeta) {
            is SeatTypeMeta.Accessible -> {
                // The label is the key that picks which accessible entry this meta replaces.
                val newAdaSeatTypes = currentSeatTypes.adaSeatTypes.copyWithUpdatedItem(seatTypeMeta) { it.label == seatTypeMeta.label }

                seatTypes.accept(currentSeatTypes.copy(adaSeatTypes = newAdaSeatTypes))
            }

            is SeatTypeMeta.ObstructedView -> seatTypes.accept(currentSeatTypes.copy(obstructedView = seatTypeMeta))
        }
    }

    /**
     * Returns a copy of the current group with labels kept and every entry disabled, without
     * pushing it. With no current group, it returns one with no accessible types.
     */
    override fun getSeatTypesInResetState(): SeatTypeGroup {
        val currentSeatTypeGroup = seatTypes.value

        return currentSeatTypeGroup?.let {
            val currentSeatTypeObstructionView = currentSeatTypeGroup.obstructedView?.let { obstructedView -> SeatTypeMeta.ObstructedView(
                label = obstructedView.label,
                enabled = false
            )}
            // Entries that differed only in their enabled state become equal once disabled and
            // collapse into one in the set.
            val currentAdaSeatTypes = currentSeatTypeGroup.adaSeatTypes.map { it.copy(enabled = false) }.toSet()

            SeatTypeGroup(
                adaSeatTypes = currentAdaSeatTypes,
                obstructedView = currentSeatTypeObstructionView
            )
        } ?: SeatTypeGroup(setOf())
    }
}
