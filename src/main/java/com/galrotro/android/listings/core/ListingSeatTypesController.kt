package com.galrotro.android.listings.core

import com.jakewharton.rxrelay2.BehaviorRelay

/**
 * Holds the event's seat-type filters (accessible subtypes and obstructed view); the relay replays
 * the latest group to each new subscriber.
 */
interface ListingSeatTypesController {
    val seatTypes: BehaviorRelay<SeatTypeGroup>
}
