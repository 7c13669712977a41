package com.galrotro.android.event.analytics

import com.galrotro.android.analytics.Analytics
import com.galrotro.android.listings.core.FilteredListings
import com.galrotro.android.listings.core.ListingFiltersController
import com.galrotro.coroutines.core.ComponentScope

import io.reactivex.Flowable
import io.reactivex.internal.operators.maybe.MaybeJust
import io.reactivex.internal.operators.single.SingleJust

class GaListingFiltersAnalytics(
    just: SingleJust<*>,
    val listingFiltersController: ListingFiltersController,
    val actionTracker: Analytics,
    val componentScope: ComponentScope
) {
    /**
     * The getter casts the lazily built value on every access, and a value that is not a Flowable
     * throws ClassCastException there.
     */
    private val eventDelegate: Lazy<Any?> = lazy { just.toFlowable() }

    val event: Flowable<*>
        get() = eventDelegate.value as Flowable<*>

    companion object {
        @JvmStatic
        fun numVisibleListings(listings: FilteredListings): MaybeJust<Int> = MaybeJust(listings.listings.size)
    }
}
