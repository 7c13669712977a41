package com.galrotro.android.listings.core

import com.jakewharton.rxrelay2.BehaviorRelay

class ListingSeatTypesControllerImpl : ListingSeatTypesController {
    /**
     * Untyped relay that replays its latest value to each new subscriber.
     */
    val seatTypes = BehaviorRelay.create<Any>()
}
