/*
 * A function object that pushes each FilterInput into the given BehaviorRelay, which then replays
 * it as the latest value to every new subscriber.
 */
package com.galrotro.android.listings.core

import com.jakewharton.rxrelay2.BehaviorRelay

internal class SortedListingsRelayAccept(
    receiver: BehaviorRelay<ListingFiltersControllerImpl.FilterInput>,
) : Function1<ListingFiltersControllerImpl.FilterInput, Unit> {
    private val receiver: BehaviorRelay<ListingFiltersControllerImpl.FilterInput> = receiver

    override fun invoke(p1: ListingFiltersControllerImpl.FilterInput) {
        receiver.accept(p1)
    }
}
