/*
 * Turns an event into a reactive stream of event props. An expired event only follows the map
 * state, wrapping each emission as a past-event prop with the event's primary performer. An
 * upcoming event combines three streams: listings props, resubscribed through switchMap on each
 * new listing request state, the map state, and the selected ticket count. Each time any of them
 * emits, the latest values are merged into either a both-failed prop with a combined retry or a
 * prop carrying listings, map state and the current access code.
 */
package com.galrotro.android.event.ui.listing.vertical

import com.jakewharton.rxrelay2.BehaviorRelay
import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.event.isExpired
import com.galrotro.maps.AccessCodeProvider
import com.galrotro.maps.helper.PricingHelper
import com.galrotro.maps.listings.ListingFiltersController
import com.galrotro.maps.listings.MapDataController
import com.galrotro.maps.listings.MapState
import com.galrotro.maps.listings.mapState
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Scheduler
import io.reactivex.functions.Function3

public class EventPropsFunction(
    private val mapDataController: MapDataController,
    private val eventUiPresentation: EventUiPresentation,
    private val workScheduler: Scheduler,
    private val eventTrackingSource: BehaviorRelay<ScreenSource>,
    private val listingFiltersController: ListingFiltersController,
    private val pricingHelper: PricingHelper,
    private val accessCodeProvider: AccessCodeProvider
) : (event: Event) -> Any{
    override fun invoke(event: Event): Any {
        when(event.isExpired) {
            true -> return mapDataController.mapState().map {
                EventUiPresentation.EventProps.PastEvent(
                    mapState = it,
                    primaryPerformer = event.primaryPerformer
                )
            }

            // Each source becomes a Flowable with LATEST backpressure, so only the newest
            // unconsumed value is kept, and the combined stream is turned back into an Observable;
            // nothing is emitted until all three sources have emitted at least once.
            false -> return Flowable.combineLatest(
                eventUiPresentation.listingRequestStateRelay
                    .switchMap(
                        eventUiPresentation.listingsPropsObservable(
                            event,
                            pricingHelper,
                            listingFiltersController,
                            mapDataController,
                            eventTrackingSource,
                            workScheduler
                        )
                    )
                    .observeOn(workScheduler).toFlowable(BackpressureStrategy.LATEST),
                mapDataController.mapState().toFlowable(BackpressureStrategy.LATEST),
                listingFiltersController.numTickets().toFlowable(BackpressureStrategy.LATEST),
                Function3<EventUiPresentation.ListingsProps,
                    MapState,
                    Long,
                    EventUiPresentation.EventProps.UpcomingEvent> { listingsData, mapData, quantity ->

                    when {
                        // Only a failure of both map and listings builds the combined-failure
                        // prop, whose flag is true when the ticket count is nonzero (0 tickets
                        // gives false); a single failure goes to the else branch with its own
                        // data.
                        mapData is MapState.Error && listingsData is EventUiPresentation.ListingsProps.Failure
                        -> EventUiPresentation.EventProps.UpcomingEvent.ListingsAndMapBothFailed(
                            event,
                            {
                                // The combined retry reruns the map first and then the listings
                                // retry, if the failure holds one.
                                mapData.retry()
                                // Network failures carry no listings retry of their own
                                when (listingsData) {
                                    is EventUiPresentation.ListingsProps.Failure.NetworkFailure -> null
                                    is EventUiPresentation.ListingsProps.Failure.UnknownFailure -> listingsData.retry
                                }?.invoke()
                                // The explicit Unit makes the lambda return Unit regardless of the
                                // when expression's result.
                                Unit
                            },
                            quantity != 0L
                        )

                        else -> EventUiPresentation.EventProps.UpcomingEvent.ListingsOrMapNonFailed(
                            event = event,
                            listingsData = listingsData,
                            mapState = mapData,
                            accessCode = accessCodeProvider.currentAccessCode()
                        )
                    }

                }
            ).toObservable()
        }
    }
}
