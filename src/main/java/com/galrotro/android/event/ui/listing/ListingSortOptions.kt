package com.galrotro.android.event.ui.listing

class ListingSortOptions {

    @Volatile
    lateinit var _state: State

    data class State(
        val shouldForce: Boolean = false,
        val sortByPriceEnabled: Boolean = true,
        val sortByDealScoreEnabled: Boolean = true,
        val sortByBestSeatEnabled: Boolean = true,
    )
}
