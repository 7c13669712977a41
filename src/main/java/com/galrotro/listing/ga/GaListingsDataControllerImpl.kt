/*
 * Fetches listings reactively. Each refresh tick is combined with the latest access code, then
 * joined with the event id, the query params and the client id, and sent to the listings API.
 * switchMap and latest backpressure keep only the newest request at each stage. Request progress
 * moves through PENDING and IN_FLIGHT, then COMPLETE or ERROR, in a private relay that is
 * republished on the publish scheduler. Nothing is fetched until refreshListings has been called
 * and the access code source has emitted at least once.
 */
package com.galrotro.listing.ga

import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import arrow.core.Tuple4
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.galrotro.android.api.listings.ListingResponseModelMapper
import com.galrotro.android.api.listings.ListingsApi
import com.galrotro.android.api.listings.model.ListingsResponse
import com.galrotro.android.contract.Logger
import com.galrotro.api.model.codes.AppliedCode
import com.galrotro.api.model.request.RequestState
import com.galrotro.domain.common.model.event.Event
import com.galrotro.listing.AccessCodeProvider
import com.galrotro.listing.mapbox.event.UnavailableListingsController
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function4

class GaListingsDataControllerImpl(
    private val listingsApi: ListingsApi,
    private val sixpackClientId: String,
    requestScheduler: Scheduler,
    publishScheduler: Scheduler,
    private val logger: Logger,
    eventSource: Single<Event>,
    private val queryParamsSource: Single<MutableMap<String, String>>,
    private val accessCodeProvider: AccessCodeProvider,
    private val unavailableListingsController: UnavailableListingsController
) : GaListingsDataController {
    /**
     * Holds the event from eventSource. The pipeline reads only its first value through take(1),
     * so each request waits until an event has arrived.
     */
    private val eventResponse = BehaviorRelay.create<Event>()
    /**
     * Emits refresh ticks. Each tick's value is dropped after combineLatest, so only the arrival
     * of a tick matters.
     */
    private val listingRequest = PublishRelay.create<Long>()

    /**
     * Written from several pipeline stages that run on different schedulers, which is why it is
     * serialized before being republished.
     */
    private val listingsRequestStatePrivate = BehaviorRelay.create<RequestState>()

    private val listingsRequestStatePublish = BehaviorRelay.create<RequestState>()
    private val listingsResponse = BehaviorRelay.create<ListingsResponse>()

    init {
        eventSource.subscribe(eventResponse)

        // combineLatest also re-emits when the access code changes, so a new code starts a refetch
        // once at least one refresh has been requested.
        Flowable.combineLatest(
            listingRequest.toFlowable(BackpressureStrategy.LATEST),
            accessCodeProvider.accessCode().toFlowable(BackpressureStrategy.LATEST),
            BiFunction<Long, Option<AppliedCode>, Pair<Long, Option<AppliedCode>>> { listingRequest, accessCode ->
                listingRequest to accessCode
            })
            .doOnNext { listingsRequestStatePrivate.accept(RequestState.PENDING) }
            .onBackpressureLatest()
            .observeOn(requestScheduler)
            .map { it.second }
            .switchMap { accessCode ->
                Single
                    .zip(
                        eventResponse.take(1).map { it.id }.singleOrError(),
                        queryParamsSource,
                        Single.just(accessCode),
                        Single.just(sixpackClientId),
                        Function4<Long, MutableMap<String, String>, Option<AppliedCode>, String, Tuple4<Long, MutableMap<String, String>, Option<AppliedCode>, String>> { id, params, accessCode, sixpackClientId ->
                            Tuple4(id, params, accessCode, sixpackClientId)
                        }
                    )
                    .toFlowable()
            }
            .onBackpressureLatest()
            .observeOn(requestScheduler)
            .doOnNext {
                // Set after the event id, params and client id have been zipped, right before the
                // API call starts.
                listingsRequestStatePrivate.accept(RequestState.IN_FLIGHT)
            }
            .switchMap { (id, params, accessCode, sixpackClientId) ->
                val code = when (accessCode) {
                    is None -> null
                    is Some -> accessCode.t.code
                }
                // A switchMap emission disposes this call, so a newer request replaces one still
                // in flight and only the latest response is mapped and published.
                listingsApi
                    .getListingsV2(id, sixpackClientId, params, code, null)
                    .toFlowable()
                    .map(ListingResponseModelMapper::invoke)
                    .doOnNext { listingsRequestStatePrivate.accept(RequestState.COMPLETE) }
                    .doOnNext { unavailableListingsController.clearUnavailableListings() }
                    .doOnError {
                        // After ERROR is set, the failure is logged and then swallowed below, so
                        // the request state is the only signal a subscriber gets.
                        listingsRequestStatePrivate.accept(RequestState.ERROR)
                        logger.e(LogTag, "Error fetching listings: ", it)
                    }
                    // Errors are reported through the request state so the outer stream keeps running
                    .onErrorResumeNext(Flowable.empty())
            }
            .onBackpressureLatest()
            .observeOn(publishScheduler)
            .doOnNext {
                // A behavior relay stores the response, so each new subscriber of listings()
                // immediately gets the last successful result.
                listingsResponse.accept(it)
            }
            .subscribe()

        // Republishing through a behavior relay lets late subscribers of listingRequestState() see
        // the current state straight away.
        listingsRequestStatePrivate
            .serialize()
            .observeOn(publishScheduler)
            .subscribe(listingsRequestStatePublish)
    }

    override fun listingRequestState(): Observable<RequestState> {
        return listingsRequestStatePublish
    }

    override fun listings(): Observable<ListingsResponse> {
        return listingsResponse
    }

    override fun refreshAllData() {
        refreshListings()
    }

    override fun refreshListings() {
        // The timestamp only marks a new tick. Calling this again while a request is pending
        // starts a fresh request, and the earlier one is dropped.
        listingRequest.accept(System.currentTimeMillis())
    }

    companion object {
        private const val LogTag = "GaListingsDataController"
    }
}
