/*
 * Loads three kinds of map data (listings, venue config and map geometry) through RxJava pipelines
 * that the constructor sets up, each started by a timestamp pushed into its request relay by the
 * refresh and request methods. Each pipeline marks its private RequestState relay pending and runs
 * the API call. It then materializes the result, so an error becomes a notification instead of
 * ending the chain, and records failure or success. Only successful values reach publishScheduler,
 * where a BehaviorRelay keeps the latest one for subscribers. The private state relays are copied
 * onto publish relays on publishScheduler, and the accessors return those publish relays and data
 * relays.
 */
package com.galrotro.maps.mapbox;

import android.annotation.SuppressLint;

import com.jakewharton.rxrelay2.BehaviorRelay;
import com.jakewharton.rxrelay2.PublishRelay;
import com.galrotro.android.contract.Logger;
import com.galrotro.api.contract.GalroTroApiV2;
import com.galrotro.api.model.request.RequestState;
import com.galrotro.api.model.venue.config.MapConfig;
import com.galrotro.api.model.venue.config.VenueConfig;
import com.galrotro.domain.common.model.event.Event;
import com.galrotro.maps.AccessCodeProvider;
import com.galrotro.maps.MapDataController;
import com.galrotro.maps.GalroTroApiListings;
import com.galrotro.maps.GalroTroApiMaps;
import com.galrotro.maps.model.listing.ListingsResponseMeta;
import com.galrotro.maps.model.response.MapGeometryResponse;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.internal.functions.Functions;

import java.util.Map;

import kotlin.Pair;

@SuppressLint("CheckResult")
public class MapboxMapDataController implements MapDataController {
    /**
     * convenience inputs to trigger data fetches
     */
    public final PublishRelay<Long> listingRequest = PublishRelay.create();
    /**
     * As with listingRequest, the emitted timestamp is never read; each emission only triggers a
     * fetch.
     */
    public final PublishRelay<Long> venueConfigRequest = PublishRelay.create();
    public final PublishRelay<Long> mapGeometryRequest = PublishRelay.create();

    // internal values to maintain data
    public final BehaviorRelay<Event> eventResponse = BehaviorRelay.create();
    /**
     * This relay holds nothing until the first successful fetch, and afterwards it replays the
     * latest response to each new subscriber; failed fetches leave the old value in place.
     */
    public final BehaviorRelay<ListingsResponseMeta> listingsResponse = BehaviorRelay.create();
    public final BehaviorRelay<VenueConfig> venueConfigResponse = BehaviorRelay.create();
    public final BehaviorRelay<MapGeometryResponse> mapGeometryResponse = BehaviorRelay.create();

    // request state management
    public final BehaviorRelay<RequestState> listingsRequestStatePrivate = BehaviorRelay.create();
    public final BehaviorRelay<RequestState> listingsRequestStatePublish = BehaviorRelay.create();
    public final BehaviorRelay<RequestState> venueConfigRequestStatePrivate = BehaviorRelay.create();
    public final BehaviorRelay<RequestState> venueConfigRequestStatePublish = BehaviorRelay.create();
    public final BehaviorRelay<RequestState> mapGeometryRequestStatePrivate = BehaviorRelay.create();
    public final BehaviorRelay<RequestState> mapGeometryRequestStatePublish = BehaviorRelay.create();

    public final Logger logger;
    public final Scheduler requestScheduler;
    public final Scheduler publishScheduler;
    /**
     * The constructor subscribes to this once and each listings fetch blocks on it again, so its
     * work can run more than once unless the Single caches its result.
     */
    public final Single<Event> eventSource;
    public final Single<Map<String, String>> queryParamsSource;
    public final GalroTroApiListings listingsApi;
    public final GalroTroApiMaps mapsApi;
    public final GalroTroApiV2 apiV2;
    public final AccessCodeProvider accessCodeProvider;
    /**
     * Each listings fetch calls blockingFirst on this on the request thread, so a source that
     * never emits stalls that fetch.
     */
    public final Observable<String> androidId;

    public MapboxMapDataController(
        GalroTroApiListings listingsApi,
        GalroTroApiMaps mapsApi,
        Observable<String> androidId,
        GalroTroApiV2 apiV2,
        Scheduler requestScheduler,
        Scheduler publishScheduler,
        Logger logger,
        Single<Event> eventSource,
        Single<Map<String, String>> queryParamsSource,
        AccessCodeProvider accessCodeProvider
    ) {
        this.listingsApi = listingsApi;
        this.mapsApi = mapsApi;
        this.apiV2 = apiV2;
        this.androidId = androidId;
        this.requestScheduler = requestScheduler;
        this.publishScheduler = publishScheduler;
        this.logger = logger;
        this.eventSource = eventSource;
        this.queryParamsSource = queryParamsSource;
        this.accessCodeProvider = accessCodeProvider;

        // Caches the event for eventIdIfAvailable. An error here is logged and leaves the event
        // unset.
        eventSource.subscribe(eventResponse, error -> logger.error(error, "There was a problem fetching the event"));

        // Manage listings fetching

        Flowable<Long> refreshListingsEventForceFlowable = listingRequest.toFlowable(BackpressureStrategy.LATEST);
        // combineLatest emits nothing until both the trigger and the access code have emitted, so
        // a refresh made before any access code arrives is held and runs once a code appears.
        Flowable<String> accessCodeFlowable = accessCodeProvider.accessCode()
            .toFlowable(BackpressureStrategy.LATEST);

        // Once both sources have emitted, a new access code alone also triggers a refetch using
        // it. switchMap cancels a listings call still in flight when a newer trigger arrives, so
        // only the latest call's result is published; materialize turns an API error into a
        // notification so later triggers still work.
        Flowable.combineLatest(refreshListingsEventForceFlowable, accessCodeFlowable, Pair::new)
            .doOnNext(timestampAccessCodePair -> {
                // The pending update runs on the thread that emitted, but the failed or successful
                // update runs on requestScheduler; taking the same lock in both places keeps these
                // read-and-replace state updates from interleaving.
                synchronized (listingsRequestStatePrivate) {
                    RequestStatesExtensionsKt.mutateWith(listingsRequestStatePrivate, RequestState::pendingRequest);
                }
            })
            .onBackpressureLatest()
            .observeOn(requestScheduler)
            .map(Pair::getSecond)
            .switchMap(accessCode -> Flowable.defer(() -> listingsApi
                .listings(accessCode, eventSource.blockingGet().id, queryParamsSource.blockingGet(), androidId.blockingFirst())
                .toFlowable())
                // signaling state change should be non-lethal to maintain error source stream
                .materialize()
            )
            .onBackpressureLatest()
            .observeOn(requestScheduler)
            .doOnNext(notification -> {
                // Uses the same lock as the pending update, because this code runs on a different
                // thread.
                synchronized (listingsRequestStatePrivate) {
                    // A successful Single arrives as onNext followed by onComplete; the onComplete
                    // notification falls through both branches and leaves the state as it is.
                    if (notification.isOnError()) {
                        logger.error(notification.getError(), "There was a problem fetching listings");
                        // Only the state is marked failed; the switchMap that follows drops the
                        // notification, so listingsResponse keeps its previous value.
                        RequestStatesExtensionsKt.mutateWith(listingsRequestStatePrivate, RequestState::failedRequest);
                    } else if (notification.isOnNext()) {
                        RequestStatesExtensionsKt.mutateWith(listingsRequestStatePrivate, RequestState::successfulRequest);
                    }
                }
            })
            .switchMap(notification -> notification.isOnNext()
                ? Flowable.just(notification.getValue())
                : Flowable.<ListingsResponseMeta>empty()
            )
            .onBackpressureLatest()
            .observeOn(publishScheduler)
            .doOnNext(listingsResponse)
            .subscribe();

        // Manage map config fetching

        venueConfigRequest.toFlowable(BackpressureStrategy.LATEST)
            .doOnNext(timestamp -> RequestStatesExtensionsKt.mutateWith(venueConfigRequestStatePrivate, RequestState::pendingRequest))
            .observeOn(requestScheduler)
            .flatMap(
                timestamp -> apiV2.getVenueConfig()
                    .toFlowable()
                    // keep stream alive on error
                    .materialize(),
                false,
                Flowable.bufferSize(),
                Flowable.bufferSize()
            )
            .onBackpressureLatest()
            .observeOn(requestScheduler)
            .flatMap(
                notification -> {
                    // Unlike listings, this stage uses flatMap, so overlapping config requests all
                    // run to completion and each result is published in the order they finish.
                    if (notification.isOnError()) {
                        logger.error(notification.getError(), "There was a problem fetching GalroTro Maps data");
                        RequestStatesExtensionsKt.mutateWith(venueConfigRequestStatePrivate, RequestState::failedRequest);
                        // Emitting nothing on error leaves venueConfigResponse at its last good
                        // value, so mapConfig subscribers see no change.
                        return Flowable.<VenueConfig>empty();
                    }
                    if (notification.isOnNext()) {
                        RequestStatesExtensionsKt.mutateWith(venueConfigRequestStatePrivate, RequestState::successfulRequest);
                        return Flowable.just(notification.getValue());
                    }
                    // This branch is reached by the onComplete notification that follows each
                    // successful value.
                    return Flowable.<VenueConfig>empty();
                },
                false,
                Flowable.bufferSize(),
                Flowable.bufferSize()
            )
            .onBackpressureLatest()
            .observeOn(publishScheduler)
            .doOnNext(venueConfigResponse)
            .subscribe();


        // Manage map geometry fetching

        mapGeometryRequest.toFlowable(BackpressureStrategy.LATEST)
            .doOnNext(timestamp -> RequestStatesExtensionsKt.mutateWith(mapGeometryRequestStatePrivate, RequestState::pendingRequest))
            .flatMap(
                timestamp -> mapsApi.mapGeometry()
                    .toFlowable()
                    // keep stream alive on error
                    .materialize(),
                false,
                Flowable.bufferSize(),
                Flowable.bufferSize()
            )
            .onBackpressureLatest()
            .observeOn(requestScheduler)
            .doOnNext(notification -> {
                // The pending update and the mapGeometry subscription above run on the thread that
                // called requestMapGeometry, because the first observeOn comes only after the
                // flatMap; only this state handling moves to requestScheduler.
                if (notification.isOnError()) {
                    logger.error(notification.getError(), "There was a problem fetching GalroTro Maps Geometry");
                    RequestStatesExtensionsKt.mutateWith(mapGeometryRequestStatePrivate, RequestState::failedRequest);
                } else if (notification.isOnNext()) {
                    // Like the config pipeline, this one uses flatMap, so concurrent geometry
                    // requests each publish their result.
                    RequestStatesExtensionsKt.mutateWith(mapGeometryRequestStatePrivate, RequestState::successfulRequest);
                }
            })
            .flatMap(
                notification -> notification.isOnNext()
                    ? Flowable.just(notification.getValue())
                    : Flowable.<MapGeometryResponse>empty(),
                false,
                Flowable.bufferSize(),
                Flowable.bufferSize()
            )
            .onBackpressureLatest()
            .observeOn(publishScheduler)
            .doOnNext(mapGeometryResponse)
            .subscribe();

        // signal all publish request state relays to keep coming

        listingsRequestStatePrivate.observeOn(publishScheduler).subscribe(listingsRequestStatePublish);
        // Because BehaviorRelay replays, a subscriber that joins late to any publish state relay
        // still gets the current state at once, delivered on publishScheduler.
        venueConfigRequestStatePrivate.observeOn(publishScheduler).subscribe(venueConfigRequestStatePublish);
        mapGeometryRequestStatePrivate.observeOn(publishScheduler).subscribe(mapGeometryRequestStatePublish);
    }

    @Override
    public String eventIdIfAvailable() {
        // The value is null until eventSource succeeds, and stays null for good if it failed; an
        // event with id 42 yields "42".
        Event event = eventResponse.getValue();
        if (event == null) {
            return null;
        }
        return String.valueOf(event.id);
    }

    @Override public Observable<RequestState> listingRequestState() {
        return listingsRequestStatePublish;
    }

    @Override
    public Observable<ListingsResponseMeta> listings() {
        // Subscribers get the latest successful response at once and every later one, but never an
        // error, because errors stop at the request-state relay.
        return listingsResponse;
    }

    @Override
    public Observable<MapConfig> mapConfig() {
        // The conversion runs for each subscriber on each emission, so two subscribers each
        // convert the same VenueConfig.
        return venueConfigResponse.map(VenueConfigExtensionsKt::convertToMapboxMapConfig);
    }

    @Override public Observable<RequestState> mapConfigRequestState() {
        return venueConfigRequestStatePublish;
    }

    @Override public Observable<MapGeometryResponse> mapGeometry() {
        return mapGeometryResponse;
    }

    @Override public Observable<RequestState> mapGeometryRequestState() {
        return mapGeometryRequestStatePublish;
    }

    /**
     * The three triggers are independent, so their results and state changes can arrive in any
     * order.
     */
    @Override public void refreshAllData() {
        refreshListings();
        requestMapConfig();
        requestMapGeometry();
    }

    @Override public void refreshListings() {
        // combineLatest keeps only the latest trigger, so several calls made before an access code
        // exists lead to a single fetch.
        listingRequest.accept(System.currentTimeMillis());
    }

    @Override public void requestMapConfig() {
        venueConfigRequest.accept(System.currentTimeMillis());
    }

    @Override public void requestMapGeometry() {
        mapGeometryRequest.accept(System.currentTimeMillis());
    }

    @Override
    public Observable<VenueConfig> venueConfig() {
        // Returns the raw VenueConfig, while mapConfig returns the converted form of the same
        // relay.
        return venueConfigResponse;
    }
}
