package com.galrotro.listing.mapbox

import com.jakewharton.rxrelay2.BehaviorRelay
import com.galrotro.listing.model.listing.LegacySeatTypeGroup
import com.galrotro.listing.model.listing.LegacySeatTypeMeta

class LegacyListingSeatTypesControllerImpl : LegacyListingSeatTypesController {
    override val seatTypes = BehaviorRelay.create<LegacySeatTypeGroup?>()

    /**
     * Computed on every read. It keeps the current entries but deselects each one. With no value
     * yet, it returns an empty accessible set.
     */
    override val seatTypesInResetState: LegacySeatTypeGroup
        get() {
            val existingSeatTypes = seatTypes.value as LegacySeatTypeGroup?
            return if (existingSeatTypes != null) {
                LegacySeatTypeGroup(
                    adaSeatTypes = existingSeatTypes.adaSeatTypes
                        .map { it.copy(enabled = false) }
                        .toSet(),
                    obstructedView = existingSeatTypes.obstructedView?.copy(enabled = false)
                )
            } else LegacySeatTypeGroup(
                adaSeatTypes = emptySet(),
                obstructedView = null
            )
        }

    /**
     * Adds [LegacySeatTypeMeta.Accessible]s from [seatTypeGroup] only if matching [LegacySeatTypeMeta.Accessible.label]s
     * are not already found in the existing [seatTypes] values. If found, the existing entry, with its selection
     * state, is kept from the set of [LegacySeatTypeGroup.adaSeatTypes] already found in [seatTypes].
     * <br></br><br></br>
     * ObstructedView is handled similarly. If one exists in [seatTypes] already and [seatTypeGroup] has one too,
     * the existing [LegacySeatTypeMeta.ObstructedView] is kept, with its "isSelected" state.
     * If [seatTypes] has no value yet, [seatTypeGroup] is emitted as is.
     */
    override fun processNewSeatTypes(seatTypeGroup: LegacySeatTypeGroup) {
        val existingSeatTypes = seatTypes.value as LegacySeatTypeGroup?
        val finalSeatTypes = if (existingSeatTypes != null) {
            // The result has an obstructed view only if the incoming group has one. If both have
            // one, the existing entry and its selection are kept.
            val finalObstructedView = seatTypeGroup.obstructedView?.let { newObstructedView ->
                existingSeatTypes.obstructedView ?: newObstructedView
            }
            val finalAccessibles: MutableSet<LegacySeatTypeMeta.Accessible> =
                existingSeatTypes.adaSeatTypes.toMutableSet()
            //  copy out the labels of the existing seat types before any new ones are added to finalAccessibles
            val existingLabels: List<String> = finalAccessibles.map { it.label }
            // Entries match by label only, and existing ones are never removed. Existing {A
            // selected} plus incoming {A, B} gives {A selected, B}.
            finalAccessibles.addAll(
                seatTypeGroup.adaSeatTypes
                    .filter { !existingLabels.contains(it.label) }
            )
            LegacySeatTypeGroup(
                adaSeatTypes = finalAccessibles,
                obstructedView = finalObstructedView
            )
        } else seatTypeGroup
        // BehaviorRelay does not filter duplicates, so an unchanged result is still emitted.
        seatTypes.accept(finalSeatTypes)
    }
}
