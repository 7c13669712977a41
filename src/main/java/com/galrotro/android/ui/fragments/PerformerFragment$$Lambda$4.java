/*
 * Reloads the performer screen's event lists when a new device location arrives. A location equal
 * to the last one is ignored. Otherwise the location is stored and one of two modes runs. With
 * featureRecommendations, recommendations are reset and explore events are cut back to the current
 * event and requested again. With featureFullEventList, the geo and all-events lists are cleared
 * and events near the new location are requested. With neither flag set, only the location is
 * saved.
 */
package com.galrotro.android.ui.fragments;

import com.galrotro.android.location.LocationAvailableEvent;
import com.galrotro.api.model.Event;
import com.galrotro.api.model.GeoLocation;
import com.galrotro.api.util.rx.CallMapper;

import rx.Single;
import rx.functions.Action1;

final class PerformerFragment$$Lambda$4 implements Action1 {
    private final PerformerFragment arg$1;

    PerformerFragment$$Lambda$4(PerformerFragment performerFragment) {
        this.arg$1 = performerFragment;
    }

    @Override
    public void call(Object obj) {
        PerformerFragment performerFragment = this.arg$1;
        GeoLocation location = ((LocationAvailableEvent) obj).location;
        // A null lastLocation means the first location is always processed. After that, equals
        // decides whether the location counts as new.
        if (performerFragment.state.lastLocation == null || !performerFragment.state.lastLocation.equals(location)) {
            performerFragment.state.lastLocation = location;
            if (performerFragment.state.featureRecommendations) {
                // Setting the page back to 1 restarts paging for the fresh results.
                performerFragment.state.page = 1;
                // The size is taken before clearing so the adapter can be told how many rows were
                // removed. Taken after the clear, it would be zero and the old rows would stay on
                // screen.
                int size = performerFragment.state.recommendations.size();
                performerFragment.state.recommendations.clear();
                performerFragment.state.recommendationsLookup.clear();
                performerFragment.recommendationsAdapter.notifyItemRangeRemoved(0, size);
                performerFragment.retrieveExploreRecommendations();
                performerFragment.state.allEvents.clear();
                performerFragment.state.allEventsLookup.clear();
                // The current event is put back as the only entry, in both the list and the lookup
                // keyed by its id.
                Event event = performerFragment.state.event;
                performerFragment.state.allEvents.add(event);
                performerFragment.state.allEventsLookup.put(event.id, event);
                performerFragment.updateExploreEvents();
                performerFragment.setSimilarOverlayTitle(performerFragment.state.allEvents);
                performerFragment.getGeoLocatedPerformerEventsObservable().compose(performerFragment.rxBinder.bind(performerFragment, performerFragment.state.exploreEventsRequestStateHolder)).subscribe(performerFragment.getExploreEventsObserver());
            } else if (performerFragment.state.featureFullEventList) {
                performerFragment.state.page = 1;
                // Both sizes are captured before their lists are cleared, for the same reason as
                // in the recommendations branch.
                int size2 = performerFragment.state.geoEvents.size();
                int size3 = performerFragment.state.allEvents.size();
                performerFragment.state.geoEvents.clear();
                performerFragment.state.allEvents.clear();
                performerFragment.state.allEventsLookup.clear();
                performerFragment.geoEventsAdapter.notifyItemRangeRemoved(0, size2);
                performerFragment.allEventsAdapter.notifyItemRangeRemoved(0, size3);
                performerFragment.retrieveSearchEvents();
                GeoLocation geoLocation = performerFragment.state.lastLocation;
                // The performer id is left null when the fragment has no performer.
                Long performerId = performerFragment.state.performer == null ? null : Long.valueOf(performerFragment.state.performer.getId());
                String query = performerFragment.state.query == null ? null : performerFragment.state.query.query;
                Boolean geoIp;
                Double lon;
                Double lat;
                String range;
                // geoLocation is null only when the event carried a null location. The request
                // then sets geoIp to true and sends no coordinates or range.
                if (geoLocation == null) {
                    geoIp = true;
                    lon = null;
                    lat = null;
                    range = null;
                } else {
                    // The "50" range is written onto the stored lastLocation object itself,
                    // because geoLocation refers to that same object.
                    geoLocation.setRange("50");
                    range = geoLocation.getRange();
                    lat = geoLocation.getLat();
                    lon = geoLocation.getLon();
                    geoIp = null;
                }
                // The call is turned into an observable, scheduled, and bound to this fragment and
                // its request state holder before the observer subscribes.
                Single.asObservable(CallMapper.fromCallCompat(performerFragment.api.geolocatedEvents$4d7e2125(query, performerId, lat, lon, range, geoIp))).compose(performerFragment.rxBinder.schedule()).compose(performerFragment.rxBinder.bind(performerFragment, performerFragment.state.searchGeoEventsRequestStateHolder)).subscribe(performerFragment.getSearchGeoEventsObserver());
            }
        }
    }
}
