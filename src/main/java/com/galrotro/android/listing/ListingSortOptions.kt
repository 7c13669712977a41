/*
 * Holds which sort options are enabled. State is replaced as a whole, and @Volatile makes each new
 * assignment visible across threads.
 */
package com.galrotro.android.listing

class ListingSortOptions {
    @Volatile
    var _state : State = State()

    data class State(
        val shouldForce : Boolean = false,
        val sortByPriceEnabled: Boolean = true,
        val sortByDealScoreEnabled: Boolean = true,
        val sortByBestSeatEnabled: Boolean = true
    )
}
