/*
 * Turns the current request state into a stream of listing props for the vertical listing screen.
 * States before completion emit a single Loading value. An error emits a single UnknownFailure
 * that holds an action built from the map data controller. Once the request is complete, several
 * streams are merged into one, and PricingCombiner reduces them to props on the given scheduler.
 * Those streams are listings, filters, pricing options, return policy, tracking events, promotions
 * and a map config id.
 */
package com.galrotro.android.event.ui.listing.vertical

import arrow.core.Some
import com.galrotro.api.model.request.RequestState
import com.galrotro.domain.common.model.event.Event
import com.galrotro.maps.helper.PricingHelper
import com.galrotro.maps.listings.ListingFiltersController
import com.galrotro.maps.listings.MapDataController
import com.galrotro.maps.listings.mapState
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Scheduler

internal class ListingsPropsObservable(
    private val eventUiPresentation: EventUiPresentation,
    private val event: Event,
    private val pricingHelper: PricingHelper,
    private val listingFiltersController: ListingFiltersController,
    private val mapDataController: MapDataController,
    private val eventTrackingSource: Observable<*>,
    private val workScheduler: Scheduler
) : Function1<RequestState, Observable<EventUiPresentation.ListingsProps>> {
    override fun invoke(requestState: RequestState): Observable<EventUiPresentation.ListingsProps> {
        val combineParams: Observable<EventUiPresentation.ListingsProps> = when (requestState) {
            // NONE, PENDING and IN_FLIGHT all yield one Loading value, and then the stream
            // completes.
            RequestState.NONE,
            RequestState.PENDING,
            RequestState.IN_FLIGHT -> Observable.just(EventUiPresentation.ListingsProps.Loading)

            RequestState.COMPLETE -> {
                // When both venueConfig and mapConfig are non-null, the id is emitted once as Some
                // and never changes; otherwise this is null and the map state fallback below is
                // used instead.
                val mapConfigIdParam = event.venueConfig?.mapConfig?.let {
                    Observable.just(Some(it.id))
                }

                // Without a map config on the event, fall back to the optimal one from the map state
                val mapConfigIdObservable = mapConfigIdParam
                    ?: mapDataController.mapState()
                        .filter(MapStateFilter())
                        .switchMap(OptimalMapConfigIdFunction(eventUiPresentation))

                // combineLatest emits nothing until all six sources have emitted at least once,
                // then reruns PricingCombiner whenever any of them emits. The first source fires
                // only on a new listingsRelay value; it takes the latest filtered listings,
                // response and customization flag without reacting to their own changes. Each
                // source becomes a Flowable with LATEST backpressure, so a slow consumer sees only
                // the newest value, and observeOn delivers it on workScheduler.
                Flowable.combineLatest(
                    eventUiPresentation.listingsRelay
                        .withLatestFrom(
                            listingFiltersController.filteredListings(),
                            eventUiPresentation.listingsResponseRelay,
                            listingFiltersController.isCustomized(),
                            ListingsCombiner()
                        )
                        .toFlowable(BackpressureStrategy.LATEST)
                        .observeOn(workScheduler),
                    Observable.combineLatest(
                        eventUiPresentation.pricingOptionRelay,
                        eventUiPresentation.currentSortRelay,
                        eventUiPresentation.primaryOnlyRelay,
                        PricingTransform()
                    ).toFlowable(BackpressureStrategy.LATEST).observeOn(workScheduler),
                    eventUiPresentation.newReturnPolicyRelay.toFlowable(BackpressureStrategy.LATEST).observeOn(workScheduler),
                    eventTrackingSource.toFlowable(BackpressureStrategy.LATEST).observeOn(workScheduler),
                    eventUiPresentation.evenPromotionViewModelsRelay.toFlowable(BackpressureStrategy.LATEST).observeOn(workScheduler),
                    mapConfigIdObservable.toFlowable(BackpressureStrategy.LATEST).observeOn(workScheduler),
                    PricingCombiner(
                        eventUiPresentation,
                        pricingHelper,
                        event
                    )
                ).toObservable()
            }
            RequestState.NO_MORE_DATA -> {
                Observable.error(NotImplementedError("Heckin' A, we did need to implement this"))
            }
            // An error is delivered as an ordinary UnknownFailure props value rather than through
            // onError.
            RequestState.ERROR -> {
                Observable.just(
                    EventUiPresentation.ListingsProps.Failure.UnknownFailure(
                        UnknownFailureAction(mapDataController)
                    )
                )
            }
        }

        return combineParams
    }
}
