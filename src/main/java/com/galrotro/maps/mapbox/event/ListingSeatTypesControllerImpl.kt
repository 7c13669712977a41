/*
 * Keeps the current seat-type filter group in a BehaviorRelay and pushes a new group into it on
 * each change. Incoming groups are merged into the held group, single-entry updates replace one
 * entry, and the reset method builds a disabled copy without emitting it.
 */
package com.galrotro.maps.mapbox.event

import com.jakewharton.rxrelay2.BehaviorRelay
import com.galrotro.domain.view.extensions.copyWithUpdatedItem
import com.galrotro.maps.listings.SeatTypeGroup
import com.galrotro.maps.listings.SeatTypeMeta

internal class ListingSeatTypesControllerImpl : ListingSeatTypesController {
    override val seatTypes: BehaviorRelay<SeatTypeGroup> =
        BehaviorRelay.create<SeatTypeGroup>()

    /**
     * Merges into the held group, or emits the incoming group unchanged when the relay has no
     * value yet.
     */
    override fun processNewSeatTypes(group: SeatTypeGroup) {
        (seatTypes.value?.let { current ->

            val newObstructedView = group.obstructedView
            val existingObstructedView = current.obstructedView

            // keep the existing obstructed view only when the new group also has one
            val obstructedViewKind = existingObstructedView?.takeIf { newObstructedView != null }
                ?: newObstructedView

            // Existing ADA entries win when labels collide, and new labels are appended. For
            // example, held {A, B} merged with {B', C} gives {A, B, C}.
            val allSeatTypes = current.adaSeatTypes.toMutableSet().also { all ->
                val newLabels = all.map { it.label }
                group.adaSeatTypes.forEach { current ->
                    if (!newLabels.contains(current.label)) {
                        all.add(current)
                    }
                }
            }

            SeatTypeGroup(
                adaSeatTypes = allSeatTypes,
                obstructedView = obstructedViewKind,
            )
        }
            ?: group).also {
            seatTypes.accept(it)
        }
    }

    override fun processSeatTypeUpdate(meta: SeatTypeMeta) {
        // Updates that arrive before the first group has been emitted are dropped.
        val current = seatTypes.value ?: return
        when (meta) {
            is SeatTypeMeta.Accessible -> {
                seatTypes.accept(
                    current.copy(
                        adaSeatTypes = current.adaSeatTypes.copyWithUpdatedItem(meta) {
                            it.label == meta.label
                        },
                    ),
                )
            }

            is SeatTypeMeta.ObstructedView -> seatTypes.accept(
                current.copy(obstructedView = meta),
            )

            else -> Unit
        }
    }

    /**
     * Replaces the group outright, with no merging.
     */
    override fun processSeatTypeUpdates(group: SeatTypeGroup) = seatTypes.accept(group)

    override fun getSeatTypesInResetState(): SeatTypeGroup? {
        // When nothing has been emitted yet, a group with an empty ADA set is returned.
        val seatTypes = this.seatTypes.value ?: return SeatTypeGroup(emptySet())
        // Every entry comes back with enabled = false. The result is only returned, never accepted
        // into the relay.
        return seatTypes.copy(
            obstructedView = seatTypes.obstructedView?.copy(enabled = false),
            adaSeatTypes = seatTypes.adaSeatTypes
                .map { type -> type.copy(enabled = false) }.toSet(),
        )
    }
}
