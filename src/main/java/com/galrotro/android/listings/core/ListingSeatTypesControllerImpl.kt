package com.galrotro.android.listings.core

import com.jakewharton.rxrelay2.BehaviorRelay

class ListingSeatTypesControllerImpl : ListingSeatTypesController {
    /**
     * Relay that replays its latest value to each new subscriber.
     */
    override val seatTypes = BehaviorRelay.create<SeatTypeGroup>()
}
