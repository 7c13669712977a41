/*
 * Declares add and remove for events, performers and venues, an Observable getter for each of the
 * three kinds, and an onTracked callback. Implementations decide how items are stored and emitted.
 */
package com.galrotro.android.tracking;

import com.galrotro.domain.common.model.event.Event;
import com.galrotro.domain.common.model.performer.Performer;
import com.galrotro.domain.common.model.venue.Venue;

import io.reactivex.Observable;

public interface LoggedOutTracking
{
    void add(Event event);

    void remove(Event event);

    void add(Performer performer);

    void remove(Performer performer);

    void add(Venue venue);

    void remove(Venue venue);

    Observable<Event> getEvent();

    Observable<Performer> getPerformer();

    Observable<Venue> getVenue();

    void onTracked();
}
