/*
 * Keeps the current seat-type group in a BehaviorRelay, so each new subscriber gets the latest
 * group and every accepted change is pushed to all. New groups are merged into the stored one,
 * single entries are replaced, and a reset copy is built without touching the stored state.
 */
package com.galrotro.maps.mapbox

import com.jakewharton.rxrelay2.BehaviorRelay
import com.galrotro.domain.view.extensions.copyWithUpdatedItem
import com.galrotro.maps.model.listing.SeatTypeGroup
import com.galrotro.maps.model.listing.SeatTypeMeta
import io.reactivex.Observable

/**
 * Manages the global seat type state.
 */
class ListingSeatTypesControllerImpl : ListingSeatTypesController {
  /**
   * A [BehaviorRelay] holding the current seat type state.
   */
  private val seatTypes: BehaviorRelay<SeatTypeGroup> = BehaviorRelay.create()

  override fun getSeatTypes(): Observable<SeatTypeGroup> {
    return seatTypes
  }

  override fun getSeatTypesInResetState(): SeatTypeGroup {
    // Before any group is stored this returns an empty group; otherwise a copy with every
    // accessible type and the obstructed-view entry disabled, leaving the relay unchanged.
    return seatTypes.value?.let { seatTypes ->
      SeatTypeGroup(seatTypes.adaSeatTypes.map {
        it.copy(enabled = false)
      }.toSet(), seatTypes.obstructedView?.copy(enabled = false))
    } ?: SeatTypeGroup(emptySet())
  }

  override fun processNewSeatTypes(seatTypeGroup: SeatTypeGroup) {
    val finalSeatTypes: SeatTypeGroup = seatTypes.value?.let { fetchedSeatTypes ->
      val finalObstruction = if (fetchedSeatTypes.obstructedView == null || seatTypeGroup.obstructedView == null) {
        seatTypeGroup.obstructedView
      } else {
        fetchedSeatTypes.obstructedView
      }
      SeatTypeGroup(fetchedSeatTypes.adaSeatTypes.toMutableSet().apply {
        // Accessible types merge by label and stored entries keep their state, e.g. stored {A}
        // plus new {A, B} gives {A, B} with the stored A.
        val existingNames = this.map { it.label }
        seatTypeGroup.adaSeatTypes.forEach { newAccessibleType ->
          if (existingNames.contains(newAccessibleType.label).not()) {
            this.add(newAccessibleType)
          }
        }
      }, finalObstruction)
    } ?: seatTypeGroup

    seatTypes.accept(finalSeatTypes)
  }

  override fun processSeatTypeUpdate(seatTypeMeta: SeatTypeMeta) {
    // Nothing is emitted before the first group is stored, or for a meta that is neither
    // Accessible nor ObstructedView.
    seatTypes.value?.let { input ->
      when (seatTypeMeta) {
        is SeatTypeMeta.Accessible -> input.copy(
            adaSeatTypes = input.adaSeatTypes.copyWithUpdatedItem(seatTypeMeta) { it.label == seatTypeMeta.label })
        is SeatTypeMeta.ObstructedView -> input.copy(obstructedView = seatTypeMeta)
        else -> null
      }
    }?.let { seatTypes.accept(it) }
  }
}
