/*
 * Keeps the latest list of recommended performers in a relay and refreshes it as location events
 * arrive. The constructor subscribes to location events, skipping any event equal to one already
 * seen. For each remaining event it fires two discover requests: one for the current location, or
 * by IP when none is known, and one for fixed NYC coordinates. It merges the two responses,
 * flattens every recommendation's event performers into one list and pushes that list into the
 * relay. Callers of performerRecommendations get the most recent list at once and later lists as
 * they arrive.
 */
package com.galrotro.android.data;

import com.jakewharton.rxrelay.BehaviorRelay;
import com.galrotro.android.constants.Constants;
import com.galrotro.android.location.GeoLocationProvider;
import com.galrotro.android.contract.Logger;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory;
import com.galrotro.api.contract.GalroTroApiV2;
import com.galrotro.api.model.Performer;
import com.galrotro.api.model.response.PaginatedRecommendationsResponse;
import com.galrotro.api.util.rx.CallMapper;

import java.util.List;

import rx.Observable;
import rx.Single;
import rx.internal.operators.OperatorDistinct;
import rx.internal.operators.OperatorToObservableList;

public class DiscoverCacheImpl implements DiscoverCache {

    static final String TAG = DiscoverCacheImpl.class.getSimpleName();

    private final GalroTroApiV2 api;
    private final GeoLocationProvider geoLocationProvider;
    final Logger logger;
    private final RxSchedulerFactory rxSched;
    /**
     * Holds the last list and replays it to each new subscriber. A relay has no terminal events,
     * so request failures are logged and never reach subscribers.
     */
    private final BehaviorRelay<List<Performer>> performerListBehavior;

    public DiscoverCacheImpl(GalroTroApiV2 api, GeoLocationProvider geoLocationProvider, Logger logger, RxSchedulerFactory rxSched) {
        // Created before the location subscription below, because that subscription pushes into
        // it.
        this.performerListBehavior = BehaviorRelay.create();
        this.api = api;
        this.geoLocationProvider = geoLocationProvider;
        this.logger = logger;
        this.rxSched = rxSched;

        // OperatorDistinct drops every event equal to any earlier one, not just consecutive
        // repeats. Each event that passes starts its own pair of requests, independent of earlier
        // pairs.
        this.geoLocationProvider.locationAvailableEvents()
                .lift(OperatorDistinct.Holder.INSTANCE)
                .observeOn(rxSched.main())
                .map(input -> input.location)
                .subscribe(input -> {

                    // Boxed so that each can be null. Per event, either the coordinate pair is set
                    // and geoip is null, or geoip is true and both coordinates are null.
                    final Double lat;
                    final Double lon;
                    final Boolean geoip;

                    // Without a known location, fall back to IP-based lookup
                    if(input == null) {
                        lat = null;
                        lon = null;
                        geoip = true;
                    } else {
                        lat = input.getLat();
                        lon = input.getLon();
                        geoip = null;
                    }

                    // merge emits both responses in whichever order they complete, so the list
                    // mixes performers from both areas in no set order. Performers appearing in
                    // both responses are not deduplicated.
                    Observable.merge(
                            paginatedRecommendations(lat, lon, geoip),
                            paginatedRecommendations(Constants.LOCATION_NYC_LAT, Constants.LOCATION_NYC_LON, null)
                    )
                    .filter(paginatedResponse -> paginatedResponse.recommendations != null && !paginatedResponse.recommendations.isEmpty())
                    .flatMap(paginatedResponse -> Observable.from(paginatedResponse.recommendations))
                    .filter(recommendation -> recommendation.getEvent() != null && recommendation.getEvent().getPerformers() != null && !recommendation.getEvent().getPerformers().isEmpty() )
                    .flatMap(recommendation -> Observable.from(recommendation.getEvent().getPerformers()))
                    .lift(OperatorToObservableList.Holder.INSTANCE)
                    .subscribeOn(DiscoverCacheImpl.this.rxSched.api())
                    .observeOn(DiscoverCacheImpl.this.rxSched.main())
                    .subscribe(performerListBehavior, throwable -> DiscoverCacheImpl.this.logger.e(TAG, "Error loading discover performers", throwable));
                });
    }

    /**
     * Wraps one discover call as an Observable that emits one response or an error. Every argument
     * other than lat, lon and geoip is fixed, so every call uses the same remaining settings.
     */
    private Observable<PaginatedRecommendationsResponse> paginatedRecommendations(Double lat, Double lon, Boolean geoip) {
        return Single.asObservable(CallMapper.fromCallCompat(api.discover(1, 50, lat, lon, 50, geoip)));
    }

    @Override
    public final Observable<List<Performer>> performerRecommendations() {
        // Returns the relay itself, so a subscriber sees the current list right away if one has
        // loaded, and nothing until then.
        return performerListBehavior;
    }

}
