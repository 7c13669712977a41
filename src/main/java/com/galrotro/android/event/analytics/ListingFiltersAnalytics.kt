/*
 * Holds the event stream, filter controller, visible-listing counter, action tracker and scope
 * that the filter tracking actions read, and exposes the single event as a Flowable built on first
 * access.
 */
package com.galrotro.android.event.analytics

import com.galrotro.android.listings.core.ListingFiltersController
import com.galrotro.coroutines.core.ComponentScope
import com.galrotro.domain.common.model.event.Event
import com.galrotro.java.tracker.ActionTracker
import io.reactivex.Flowable
import io.reactivex.Single

public class ListingFiltersAnalytics public constructor(
    single: Single<Event>,
    public val listingFiltersController: ListingFiltersController,
    public val visibleListingCounts: VisibleListingCounts,
    public val actionTracker: ActionTracker,
    public val componentScope: com.galrotro.coroutines.core.ComponentScope
) {
    /**
     * share() lets concurrent subscribers reuse one subscription to the Single; one arriving after
     * it has completed subscribes to the Single again.
     */
    public val event: Flowable<Event> by lazy {
        single.toFlowable()
            .share()
    }
}
