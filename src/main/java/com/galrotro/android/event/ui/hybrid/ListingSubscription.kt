/*
 * Subscribes a ListingConsumer, which discards the value, to the given Maybe of Listing and
 * returns the subscription's Disposable.
 */
package com.galrotro.android.event.ui.hybrid

import com.galrotro.android.api.listings.model.Listing
import io.reactivex.Maybe
import io.reactivex.disposables.Disposable

private class ListingSubscription(
    private val listingRelay: Maybe<Listing>
) : Function0<Disposable> {
    override fun invoke(): Disposable = listingRelay
        .subscribe(ListingConsumer())
}
