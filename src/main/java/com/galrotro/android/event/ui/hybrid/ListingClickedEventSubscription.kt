/*
 * Wraps analytics tracking for one listing in a callable: each call subscribes to the fragment's
 * event relay and returns the Disposable, and each emitted event is reported as that listing being
 * selected.
 */
package com.galrotro.android.event.ui.hybrid

import com.galrotro.android.api.listings.model.Listing
import com.galrotro.java.tracker.TsmEnumCheckoutListingsDisplayOrientation
import io.reactivex.disposables.Disposable

internal class ListingClickedEventSubscription(
    private val fragment: HybridMapboxUiEventFragment,
    private val listing: Listing
) : () -> Disposable {

    /**
     * Each invoke opens a new subscription, so the caller owns the returned Disposable and stops
     * tracking by disposing it.
     */
    override fun invoke(): Disposable = fragment.eventRelay
        .subscribe { event ->
            // Track the listing picked from the vertical list
            fragment.eventAnalytics.onListingSelected(event, listing, TsmEnumCheckoutListingsDisplayOrientation.VERTICAL)
        }
}
