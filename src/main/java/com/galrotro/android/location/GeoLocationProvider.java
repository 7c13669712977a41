/*
 * Keeps the current location in memory, remembers the attached activity and reads and writes saved
 * fixed locations through the preferences given to initialize, which must run before any
 * fixed-location method. Subclasses fetch locations and report them through onLocationChanged, or
 * through onLocationRequestFailed, which falls back to the newest saved fixed location. Every
 * result is pushed into one relay that observers reach via locationAvailableEvents. Saved fixed
 * locations are kept newest first.
 */
package com.galrotro.android.location;

import android.app.Activity;

import com.jakewharton.rxrelay.BehaviorRelay;
import com.jakewharton.rxrelay.Relay;
import com.galrotro.android.utilities.preferences.Preferences;
import com.galrotro.api.model.GeoLocation;
import com.galrotro.api.model.Location;

import java.util.ArrayList;

import rx.Observable;

/**
 * Base class for providers of {@link GeoLocation}.
 */
public abstract class GeoLocationProvider {

    protected GeoLocation geoLocation;
    protected Activity mCurrentActivity;
    protected Preferences preferences;

    /**
     * A BehaviorRelay replays its latest event to each new subscriber; toSerialized makes calls
     * from several threads deliver one at a time.
     */
    private final Relay<LocationAvailableEvent, LocationAvailableEvent> locationAvailableEventBehavior = BehaviorRelay.<LocationAvailableEvent>create().toSerialized();

    public final void initialize(Preferences preferences) {
        this.preferences = preferences;
    }

    public final void attachActivity(Activity activity) {
        mCurrentActivity = activity;
    }

    public final void detachActivity(Activity activity) {
        // Clears the reference only when it is the attached activity, so a late detach from an
        // older activity leaves a newer one attached.
        if (activity.equals(mCurrentActivity)) {
            mCurrentActivity = null;
        }
    }

    public abstract void requestLocation();

    public abstract void cancelRequestLocation();

    public abstract boolean isLocationServicesEnabled();

    public abstract void ensureLocation();

    public final Observable<LocationAvailableEvent> locationAvailableEvents() {
        // Each unsubscribe from the returned stream calls cancelRequestLocation.
        return locationAvailableEventBehavior
                .doOnUnsubscribe(this::cancelRequestLocation);
    }

    public final void setFixedLocation(Location location) {
        ArrayList<Location> fixedLocations = preferences.getFixedLocations();
        preferences.setFixedLocation(true);
        // Removing and then inserting at index 0 moves a repeat to the front without duplicating
        // it, relying on Location.equals: [A, B, C] with B gives [B, A, C].
        if (fixedLocations.contains(location)) {
            fixedLocations.remove(location);
        }

        fixedLocations.add(0, location);
        preferences.setFixedLocations(fixedLocations);
        // move to the front and update in-mem
        geoLocation = location.getLocation();
        // The label is built as "city, state", for example "Springfield, IL".
        geoLocation.setCity(String.format("%1$s, %2$s", location.getCity(), location.getState()));

        onLocationChanged(new LocationAvailableEvent(geoLocation, true));
    }

    public final GeoLocation getLastFixedLocation() {
        GeoLocation lastLocation = null;
        ArrayList<Location> lastFixedLocations = preferences.getFixedLocations();
        // With no saved locations this returns null.
        if (lastFixedLocations.size() > 0) {
            lastLocation = lastFixedLocations.get(0).getLocation();
            lastLocation.setCity(String.format("%1$s, %2$s", lastFixedLocations.get(0).getCity(), lastFixedLocations.get(0).getState()));
        }

        return lastLocation;
    }

    public final GeoLocation getLastMemCachedLocation() {
        return geoLocation;
    }

    final void onLocationRequestFailed() {
        // fall back to last fixed location in case of failure
        GeoLocation fixedLocation = getLastFixedLocation();
        // The event is sent even when no fixed location exists, so subscribers can receive a null
        // location here.
        onLocationChanged(new LocationAvailableEvent(fixedLocation, true));
    }

    final void onLocationChanged(LocationAvailableEvent locationAvailableEvent) {
        locationAvailableEventBehavior.call(locationAvailableEvent);
    }
}
