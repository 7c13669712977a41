/*
 * Fetches listings, venue config and map geometry for one event through three reactive pipelines
 * that are built in init and triggered by pushing timestamps into request relays. Each pipeline
 * reports progress in a private request-state relay, which is re-published on publishScheduler,
 * and puts its results into behavior relays that replay the latest value to callers. Map geometry
 * depends on venue config: its pipeline reads mapConfig(), which is derived from the venue config
 * relay. Listings are requested again on each new request or each new access code, combined with
 * the event id, query params and client id. Errors are logged and swallowed so the streams stay
 * alive for later refreshes.
 */
package com.galrotro.maps.mapbox.hybrid

import android.annotation.SuppressLint

import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.galrotro.android.api.listings.ListingResponseModelMapper
import com.galrotro.android.api.listings.ListingsApi
import com.galrotro.android.api.listings.model.ListingsResponse
import com.galrotro.android.contract.Logger
import com.galrotro.api.contract.GalroTroApiServices
import com.galrotro.api.model.codes.AppliedCode
import com.galrotro.api.model.request.RequestState
import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.venue.config.MapConfig
import com.galrotro.domain.common.model.venue.config.VenueConfig
import com.galrotro.maps.AccessCodeProvider
import com.galrotro.maps.GalroTroApiMaps
import com.galrotro.maps.hybrid.HybridMapDataController
import com.galrotro.maps.model.response.MapGeometryResponse


import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function4

import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import arrow.core.Tuple4

/**
 * The subscriptions made in init throw away their Disposable results, which the suppressed lint
 * check would otherwise flag.
 */
@SuppressLint("CheckResult")
internal class HybridMapDataControllerImpl(
  private val listingsApi: ListingsApi,
  internal val mapsApi: GalroTroApiMaps,
  private val sevenpackClientId: Observable<String>,
  private val venueConfigApi: GalroTroApiServices.VenueConfigService,
  // The scheduler that network request should be scheduler on
  requestScheduler: Scheduler,
  // The scheduler that response data is published on
  publishScheduler: Scheduler,
  internal val logger: Logger,
  private val eventSource: Single<Event>,
  private val queryParamsSource: Single<Map<String, String>>,
  private val accessCodeProvider: AccessCodeProvider,
  private val unavailableListingsController: UnavailableListingsController,
  // The market the listings are asked for; may be null
  private val market: String?,
) : HybridMapDataController {

  /**
   * Filled once eventSource succeeds and replays the event, so the listings pipeline's take(1) and
   * the venue config pipeline can read it whenever a request arrives.
   */
  internal val eventResponse = BehaviorRelay.create<Event>()

  //region listings
  private val listingRequest = PublishRelay.create<Long>()
  /**
   * Written from worker threads as the listings pipeline moves through PENDING, IN_FLIGHT, then
   * COMPLETE or ERROR, and mirrored to listingsRequestStatePublish on publishScheduler.
   */
  internal val listingsRequestStatePrivate = BehaviorRelay.create<RequestState>()
  private val listingsRequestStatePublish = BehaviorRelay.create<RequestState>()
  /**
   * Holds the last mapped listings, replayed to every new subscriber of listings().
   */
  private val listingsResponse = BehaviorRelay.create<ListingsResponse>()
  //endregion

  //region map geometry
  private val mapGeometryRequest = PublishRelay.create<Long>()
  /**
   * Follows the same lifecycle for map geometry, and is also set to ERROR when reading the map
   * config fails.
   */
  internal val mapGeometryRequestStatePrivate = BehaviorRelay.create<RequestState>()
  private val mapGeometryRequestStatePublish = BehaviorRelay.create<RequestState>()
  private val mapGeometryResponse = BehaviorRelay.create<MapGeometryResponse>()
  //endregion

  //region venue config
  private val venueConfigRequest = PublishRelay.create<Long>()
  /**
   * Besides the usual states, this is set to NONE when a response has no config or no style url.
   */
  internal val venueConfigRequestStatePrivate = BehaviorRelay.create<RequestState>()
  private val venueConfigRequestStatePublish = BehaviorRelay.create<RequestState>()
  private val venueConfigResponse = BehaviorRelay.create<VenueConfig>()
  //endregion

  init {
    eventSource.subscribe(eventResponse)

    // Listing Stream
    Flowable
      .combineLatest(
        listingRequest.toFlowable(BackpressureStrategy.LATEST),
        accessCodeProvider.accessCode().toFlowable(BackpressureStrategy.LATEST),
        BiFunction { request: Long, accessCode: Option<String> -> Pair(request, accessCode) }
      )
      .doOnNext {
        // PENDING is set as soon as a request and an access code are combined, before the work
        // moves to the request scheduler.
        listingsRequestStatePrivate.accept(RequestState.PENDING)
      }
      .onBackpressureLatest()
      .observeOn(requestScheduler)
      .map(Pair<Long, Option<String>>::second)
      .switchMap { accessCode ->
        Single
          .zip(
            eventResponse
              .take(1)
              .map(Event::id)
              .singleOrError(),
            queryParamsSource,
            Single.just(accessCode),
            sevenpackClientId.take(1).singleOrError(),
            Function4 { eventId: Long, queryParams: Map<String, String>, code: Option<String>, cid: String ->
              Tuple4(eventId, queryParams, code, cid)
            }
          )
          .toFlowable()
      }
      .onBackpressureLatest()
      .observeOn(requestScheduler)
      .doOnNext {
        // IN_FLIGHT is reached only once the event id, query params and client id are all
        // available; the earlier switchMap drops a zip that is still waiting if a newer request
        // arrives.
        listingsRequestStatePrivate.accept(RequestState.IN_FLIGHT)
      }
      .switchMap { tuple4 ->
        // Only a present access code is sent with the request
        val appliedCode = when (val code = tuple4.c) {
          is None -> null
          is Some -> code.t
        }
        // switchMap cancels a listings call still in flight when a newer request arrives, so only
        // the latest response is published.
        listingsApi
          .getListingsV2(tuple4.a, tuple4.d, tuple4.b, appliedCode, market)
          .map { ListingResponseModelMapper(it) }
          .toFlowable()
          .doOnNext { listingsRequestStatePrivate.accept(RequestState.COMPLETE) }
          .doOnNext { unavailableListingsController.clearUnavailableListings() }
          .doOnError { throwable ->
            listingsRequestStatePrivate.accept(RequestState.ERROR)
            // The error ends only this inner Flowable, which then resumes empty, so the outer
            // chain survives and later refreshes still run.
            logger.e(LOG_TAG, "Error fetching listings: ", throwable)
          }
          .onErrorResumeNext(Flowable.empty())
      }
      .onBackpressureLatest()
      .observeOn(publishScheduler)
      .doOnNext(listingsResponse)
      .subscribe()

    // Venue Config Stream
    venueConfigRequest
      .toFlowable(BackpressureStrategy.LATEST)
      .doOnNext {
        venueConfigRequestStatePrivate.accept(RequestState.PENDING)
      }
      .observeOn(requestScheduler)
      .doOnNext {
        venueConfigRequestStatePrivate.accept(RequestState.IN_FLIGHT)
      }
      .flatMap {
        // Each venue config request waits here until an event is available, then fetches config
        // for the current event and any later one.
        eventResponse.toFlowable(BackpressureStrategy.LATEST)
      }
      .onBackpressureLatest()
      .observeOn(requestScheduler)
      .flatMap { event ->
        venueConfigApi
          .venueConfig(event.id, null)
          .toFlowable()
          .doOnNext { _ ->
            venueConfigRequestStatePrivate.accept(RequestState.COMPLETE)
          }
          .doOnError { throwable ->
            venueConfigRequestStatePrivate.accept(RequestState.ERROR)
            logger.e(LOG_TAG, "Error fetching venue config: ", throwable)
          }
          .onErrorResumeNext(Flowable.empty())
          .map { it.configs.orEmpty() }
          .flatMap { venueConfigs ->
            // A venue config is only used when it has at least one mapbox style url
            val styleUrls = venueConfigs.firstOrNull()?.mapConfig?.sources?.mapboxgl?.styleUrls
            // For example, an empty vector list, a null raster list and a non-empty parking list
            // give true.
            val hasStyleUrls = !styleUrls?.vector.isNullOrEmpty()
              || !styleUrls?.raster.isNullOrEmpty()
              || !styleUrls?.parking.isNullOrEmpty()
            when {
              venueConfigs.isNotEmpty() && hasStyleUrls -> Flowable.just(venueConfigs.first())
              else -> Flowable.empty<VenueConfig>().doOnTerminate {
                // Runs when the empty Flowable completes and replaces the COMPLETE state set just
                // before, because the response held no usable config.
                venueConfigRequestStatePrivate.accept(RequestState.NONE)
              }
            }
          }
      }
      .onBackpressureLatest()
      .observeOn(publishScheduler)
      .doOnNext(venueConfigResponse)
      .subscribe()

    // Map geometry request stream
    mapGeometryRequest
      .toFlowable(BackpressureStrategy.LATEST)
      .doOnNext {
        mapGeometryRequestStatePrivate.accept(RequestState.PENDING)
      }
      .switchMap {
        // mapConfig() replays the latest published config and keeps emitting later ones, so
        // geometry is fetched again whenever a new venue config is published; until one exists,
        // the state stays PENDING.
        mapConfig()
          .toFlowable(BackpressureStrategy.LATEST)
          .doOnError {
            mapGeometryRequestStatePrivate.accept(RequestState.ERROR)
            logger.e(LOG_TAG, "Error getting venue config for map geometry: ", it)
          }
          .onErrorResumeNext(Flowable.empty<MapConfig>())
      }
      .onBackpressureLatest()
      .observeOn(requestScheduler)
      .doOnNext { mapGeometryRequestStatePrivate.accept(RequestState.IN_FLIGHT) }
      .flatMap { (sources) ->
        mapsApi.mapByUrl(
              sources?.raster?.mapDataUrls?.retina ?: ""
            )
          .map { it as MapGeometryResponse }
          .toFlowable()
          .flatMap { response -> Flowable.just(response) }
          .doOnNext { mapGeometryRequestStatePrivate.accept(RequestState.COMPLETE) }
          .doOnError {
            // The inner error resumes empty, so the geometry pipeline keeps serving later
            // requests.
            mapGeometryRequestStatePrivate.accept(RequestState.ERROR)
            logger.e(LOG_TAG, "Error fetching map geometry: ", it)
          }
          .onErrorResumeNext(Flowable.empty<MapGeometryResponse>())
      }
      .onBackpressureLatest()
      .observeOn(publishScheduler)
      .doOnNext(mapGeometryResponse)
      .subscribe()

    // Moves state changes onto publishScheduler; because the publish relays are behavior relays,
    // late subscribers still see the latest state.
    listingsRequestStatePrivate.observeOn(publishScheduler).subscribe(listingsRequestStatePublish)
    venueConfigRequestStatePrivate.observeOn(publishScheduler).subscribe(venueConfigRequestStatePublish)
    mapGeometryRequestStatePrivate.observeOn(publishScheduler).subscribe(mapGeometryRequestStatePublish)
  }

  override fun event(): Single<Event> {
    return eventSource
  }

  override fun listings(): BehaviorRelay<ListingsResponse> {
    return listingsResponse
  }

  /**
   * Emits nothing until a venue config passes the style-url check in the venue config pipeline.
   */
  override fun mapConfig(): Observable<MapConfig> {
    return venueConfigResponse
      .map { it.mapConfig }
  }

  override fun venueConfig(): BehaviorRelay<VenueConfig> {
    return venueConfigResponse
  }

  override fun mapGeometry(): BehaviorRelay<MapGeometryResponse> {
    return mapGeometryResponse
  }

  override fun listingRequestState(): BehaviorRelay<RequestState> {
    return listingsRequestStatePublish
  }

  override fun mapConfigRequestState(): BehaviorRelay<RequestState> {
    return venueConfigRequestStatePublish
  }

  override fun mapGeometryRequestState(): BehaviorRelay<RequestState> {
    return mapGeometryRequestStatePublish
  }

  /**
   * The timestamp is never read downstream; each accept only acts as a trigger.
   */
  override fun refreshListings() {
    listingRequest.accept(System.currentTimeMillis())
  }

  /**
   * If a config was already published, map geometry is fetched from it at once, and fetched again
   * when the new config arrives.
   */
  override fun refreshAllData() {
    refreshListings()
    venueConfigRequest.accept(System.currentTimeMillis())
    requestMapGeometry()
  }

  override fun requestMapGeometry() {
    mapGeometryRequest.accept(System.currentTimeMillis())
  }

  companion object {
    private const val LOG_TAG = "MapboxMapDataController"
  }
}
