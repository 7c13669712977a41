/*
 * Decides whether best-seat and deal-score sorting is enabled: the listings response decides,
 * unless the shared State has shouldForce set, in which case the State's own flags win.
 */
package com.galrotro.android.event.ui.hybrid.listing

import com.galrotro.android.api.listings.model.ListingsResponse
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
public class ListingSortOptions @Inject constructor() {

    public data class State(
        val shouldForce: Boolean = false,
        val sortByPriceEnabled: Boolean = true,
        val sortByDealScoreEnabled: Boolean = true,
        val sortByBestSeatEnabled: Boolean = true,
    )

    /**
     * Volatile, so a new State assigned on one thread is seen by readers on others; State is
     * immutable, so swap in a whole new value with copy().
     */
    @Volatile
    @JvmField
    public var _state: State = State()
}

public fun ListingSortOptions.isBestSeatEnabled(response: ListingsResponse): Boolean =
    if (_state.shouldForce) {
        _state.sortByBestSeatEnabled
    } else {
        response.isBestSeatSortEnabled
    }

public fun ListingSortOptions.isDealScoreEnabled(response: ListingsResponse): Boolean =
    if (_state.shouldForce) {
        _state.sortByDealScoreEnabled
    } else {
        response.isDealQualityEnabled
    }
