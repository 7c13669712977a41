package com.galrotro.listingdetail.presentation

import kotlinx.collections.immutable.persistentListOf

/**
 * Held in a persistent list, so the ids cannot be changed at runtime.
 */
object SeatSelectionUtils {
    /**
     * Ids of venues that only support any seat selection.
     */
    val VENUES_SUPPORTING_ANY_SEAT_SELECTION = persistentListOf(
        438840L,
        7392L,
        2980L,
        520576L,
    )
}
