/*
 * Holds the ticket quantity and seat choices for a listing. The seat lists are nullable, so a
 * missing list is kept apart from an empty one.
 */
package com.galrotro.listingdetail.presentation

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.PersistentList

data class SplitsModel(
    val selectedQuantity: Int,
    val availableQuantities: ImmutableList<Int>,
    val selectedSeats: ImmutableList<String>?,
    val availableSeats: PersistentList<String>?,
    val isSeatSelectionEnabled: Boolean,
)
