/*
 * Holds the sort toggles as one immutable State in a volatile field, so any thread reads whole
 * snapshots.
 */
package com.galrotro.android.event.ui.listing

class ListingSortOptions {

    @Volatile
    var _state: State = State()

    data class State(
        val shouldForce: Boolean = false,
        val sortByPriceEnabled: Boolean = true,
        val sortByDealScoreEnabled: Boolean = true,
        val sortByBestSeatEnabled: Boolean = true,
    )
}
