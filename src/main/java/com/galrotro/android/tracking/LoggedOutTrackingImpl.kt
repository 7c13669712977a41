/*
 * Holds a logged-out user's tracked events, performers and venues in memory, along with the API
 * services that LoggedOutTrackingImplLambda0 uses to fetch each item by id.
 */
package com.galrotro.android.tracking

import com.galrotro.android.dayofevent.tracking.TrackingItem
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.api.contract.GalroTroApiServices
import com.galrotro.event.data.api.galrotro.EventApi
import com.galrotro.tracking.data.bridging.LoggedOutTracking

class LoggedOutTrackingImpl(
    val rxSchedulerFactory: RxSchedulerFactory2,
    val venueApi: GalroTroApiServices.VenueService,
    val performerService: GalroTroApiServices.PerformerService,
    val eventService: EventApi,
) : LoggedOutTracking {

    /**
     * These are insertion-ordered sets that skip any item equal to one already held; only events
     * overrides the LoggedOutTracking member.
     */
    override val events: MutableSet<TrackingItem.Event> = LinkedHashSet()
    val performers: MutableSet<TrackingItem.Performer> = LinkedHashSet()
    val venues: MutableSet<TrackingItem.Venue> = LinkedHashSet()
}
